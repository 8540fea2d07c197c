/*
 * Lazy log message supplier for an ad response, where a numeric type picks which static formatter
 * builds the text when get is called. Types 0 and 1 delegate to AdObjectImpl and AdRequest, 2 to 7
 * to AdResponse lifecycle messages, 8 to 15 to AdResponseAdProcessCallback messages, and the rest
 * produce plain receive, remove or store strings.
 */
package io.bidmachine;

import logging.MessageSupplier;

public final class AdResponseSupplier implements MessageSupplier {
    public final int type;
    public final AdResponse response;

    public AdResponseSupplier(int type, AdResponse response) {
        this.type = type;
        this.response = response;
    }

    @Override
    public Object get() {
        AdResponse response = this.response;
        switch (this.type) {
            case 0:
                return AdObjectImpl.responseLogMessage(response);
            case 1:
                return AdRequest.responseLogMessage(response);
            case 2:
                return AdResponse.loadMessage(response);
            case 3:
                return AdResponse.showMessage(response);
            case 4:
                return AdResponse.clickMessage(response);
            case 5:
                return AdResponse.impressionMessage(response);
            case 6:
                return AdResponse.expiredMessage(response);
            case 7:
                return AdResponse.destroyMessage(response);
            case 8:
                return AdResponseAdProcessCallback.loadSuccessMessage(response);
            case 9:
                return AdResponseAdProcessCallback.loadFailMessage(response);
            case 10:
                return AdResponseAdProcessCallback.showSuccessMessage(response);
            case 11:
                return AdResponseAdProcessCallback.showFailMessage(response);
            case 12:
                return AdResponseAdProcessCallback.impressionMessage(response);
            case 13:
                return AdResponseAdProcessCallback.clickMessage(response);
            case 14:
                return AdResponseAdProcessCallback.finishMessage(response);
            case 15:
                return AdResponseAdProcessCallback.closeMessage(response);
            // Types 16, 17 and the default embed the response through its toString; for example,
            // type 16 gives "receive - " followed by that text.
            case 16:
                return String.format("receive - %s", new Object[]{response});
            case 17:
                return String.format("remove - %s", new Object[]{response});
            // Any type above 17, or any negative type, falls through to the store message.
            default:
                return String.format("store - %s", new Object[]{response});
        }
    }
}
