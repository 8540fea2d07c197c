// Stand-in for the Android ad-services system service that system.sdk.SdkExtensionChecker looks up with getSystemService; no such service is here.
package service;

public final class ExtensionService {
}
