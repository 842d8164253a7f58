// Stand-in for the ads SDK's AdRequest: a request that carries nothing and is sent nowhere.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Ignores the id, unlike the SDK builder, which registers it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
