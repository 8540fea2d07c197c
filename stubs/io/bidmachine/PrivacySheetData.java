// Stand-in for BidMachine: the privacy sheet a native ad links to.
package io.bidmachine;

public class PrivacySheetData {
}
