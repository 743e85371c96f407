// Stand-in for the legacy ad SDK's request (the SDK is not served): it carries nothing.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	// Test devices only matter to a real ad service.
	public void addTestDevice(String device) {
	}
}
