// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

/** A native function that ActionScript calls by the name its context registers. */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
