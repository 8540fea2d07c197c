/*
 * Full-screen dialog that shows a title, a subtitle and a list of actions from PrivacySheetParams
 * in a MessageActionView. The constructor stores the parameters and holds the view in a LazyValue;
 * onCreate sets the close listener, installs the view, extends the window edge to edge, and then
 * refills the view from the parameters.
 */
package ui.watermark;

import app.message.model.ActionItem;
import app.message.model.PrivacySheetParams;
import app.suspend.tasks.DispatchCallback;
import app.suspend.tasks.DispatchLambda;

import privacy.MessageActionView;
import privacy.ViewFactory;

import lazy.LazyValue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.moloco.sdk.internal.publisher.E_2;

import io.bidmachine.rendering.R$style;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class BottomSheetDialog extends Dialog {
   public final LazyValue contentView;
   public static WeakReference lastInstance = new WeakReference(null);
   public final PrivacySheetParams sheetData;

   public BottomSheetDialog(Context context, PrivacySheetParams sheetData) {
      super(context, R$style.Bm_BottomSheetDialog);
      this.sheetData = sheetData;
      this.contentView = E_2.A(new ViewFactory(context, 1));
      Window window = this.getWindow();
      if (window != null) {
         // Feature 1 is Window.FEATURE_NO_TITLE; the platform only accepts feature requests before
         // content is set, which is why this runs in the constructor.
         window.requestFeature(1);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((MessageActionView)this.contentView.getValue()).setOnCloseClickListener(new DispatchCallback(this, 12));
      this.setContentView((View)this.contentView.getValue());
      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         Window it = currentWindow;
         // This flag value is WindowManager's FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the
         // window draw behind the system bars.
         it.addFlags(-2147483648);
         int sdkInt = Build.VERSION.SDK_INT;
         // -1 is MATCH_PARENT for both width and height.
         it.setLayout(-1, -1);
         // API 30 and later use setDecorFitsSystemWindows; older versions OR in the layout-stable,
         // hide-navigation and fullscreen layout flags (1792) while keeping the flags already set.
         if (sdkInt >= 30) {
            it.setDecorFitsSystemWindows(false);
         } else {
            View decorView = it.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1792);
         }
      }

      final MessageActionView sheetView = (MessageActionView)this.contentView.getValue();
      // The view is reset before it is filled, on every onCreate.
      sheetView.reset();
      sheetView.setTitle(this.sheetData.title);
      sheetView.setSubtitle(this.sheetData.subtitle);
      Iterator actionIterator = this.sheetData.actions.iterator();

      while(true) {
         while(actionIterator.hasNext()) {
            final ActionItem it = (ActionItem)actionIterator.next();
            Bitmap image = it.image;
            BitmapDrawable drawable;
            // An action without an image gets a null drawable; an image is wrapped using the
            // view's resources.
            if (image != null) {
               Bitmap bitmap = image;
               Resources resources = sheetView.getResources();
               drawable = new BitmapDrawable(resources, bitmap);
            } else {
               drawable = null;
            }

            // Each action gets its own handler that captures this dialog and that item.
            sheetView.setAction(it.title, drawable, new DispatchLambda(2, this, it));
         }

         return;
      }
   }
}
