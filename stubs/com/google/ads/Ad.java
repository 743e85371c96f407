// Stand-in for the legacy ad SDK's Ad type (the SDK is not served): an ad service is not rebuilt.
package com.google.ads;

public interface Ad {
}
