/*
 * One mode-tagged object that serves as a billing update listener, a parsing error logger, an
 * instance factory, a database helper provider, a value validator and a list validator. The
 * factory and purchase-update paths ignore the mode. Error logging and value validation branch on
 * it: the mode decides whether an error is logged as a parsing error or reported as an assertion,
 * and which rule a value must pass.
 */
package ads.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.inmobi.media.sh;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;

import components.DependencyContainer;
import errors.ParsingErrors;
import registry.InstanceFactory;

import java.util.List;
import java.util.Locale;

public final class ValidatorLogger implements PurchasesUpdatedListener, ParsingErrorLogger,
        InstanceFactory, DatabaseOpenHelperProvider, ValueValidator,ListValidator{
    public final int mode;
    public ValidatorLogger(int mode) {
        this.mode = mode;
    }
    public static Locale.Category displayCategory() {
       return Locale.Category.DISPLAY;
    }
    @Override
    public Object create(DependencyContainer container) {
        // The container is handed to AbtRegistrar.a, whose result becomes the created instance.
        return AbtRegistrar.a(container);
    }
    @Override public void onPurchasesUpdated(BillingResult result, List purchases) {
        // Updates go to the static sh.a with no owner, so every instance forwards to the same
        // handler.
        sh.a(result,purchases);
    }
    @Override
    public void logTemplateError(Exception parsingException, String templateId) {
        int currentMode = mode;
        // The logger passes itself, so ParsingErrors can read this instance, including its mode.
        ParsingErrors.logError(this,parsingException,templateId);
    }
    @Override
    public void logError(Exception exc) {
        switch (mode) {
            // Only mode 1 is logged as a parsing error; every other mode, 0 included, is reported
            // as an assertion.
            case 1:
                ParsingErrors.logParsingError(exc);
                return;
            default:
                ParsingErrors.reportAssertion(exc);
        }
    }
    // The mode selects the rule; unless listed, a value must be a non-negative Long
    @Override
    public boolean isValid(Object value) {
        int mode = this.mode;    
        switch (mode) {
            case 21:
                // Mode 21 needs a Double strictly above zero, so 0.0 fails and 0.5 passes.
                return (Double) value > 0.0;
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            case 29:
                // These modes and the fallback after the switch apply the same rule, so 0 passes
                // and -1 fails; a value that is not a Long throws ClassCastException.
                return (Long) value >= 0L;
            case 17:
                // Mode 17 needs at least one character with no slash at the start or end: "a/b"
                // and "a" pass, while "/a", "a/" and "" fail.
                return ParsingValidatorsKt.doesMatch(
                        (String) value, "^(?!/)(.+)(?<!/)$");
            default:           
        }
        return (Long) value >= 0L;
    }
    @Override
    public boolean isValid(List values) {
        // A list passes only when it has at least one element, whatever the mode.
        return !values.isEmpty();
    }
}
