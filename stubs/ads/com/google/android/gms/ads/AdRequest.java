// Stand-in for Google Mobile Ads (not served by any registry reached here): only what the app calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request, with the test devices it names.
 */
public class AdRequest {
    public final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
