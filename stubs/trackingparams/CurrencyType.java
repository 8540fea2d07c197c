// Stand-in for the TikTok Business SDK's currency codes, under the name the app's code uses.
package trackingparams;

public enum CurrencyType {
    USD
}
