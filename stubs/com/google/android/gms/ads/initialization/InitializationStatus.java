// Stand-in for the mobile ads SDK's initialization status: it reports nothing.
package com.google.android.gms.ads.initialization;

/**
 * No methods are declared here, while the SDK's status offers getAdapterStatusMap().
 */
public interface InitializationStatus {
}
