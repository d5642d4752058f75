// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

/** The class that AIR loads: it calls initialize, then createContext for each context ActionScript asks for. */
public interface FREExtension {
    FREContext createContext(String contextType);

    void dispose();

    void initialize();
}
