/*
 * Patch loading always fails here. loadPatch throws an AssertionError asking for a DivDownloader
 * implementation and never returns a LoadReference.
 */
package app.div;

import com.yandex.div.core.downloader.DivPatchDownloadCallback;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.core.view2.Div2View;

public abstract class DivPatchLoader {

    public static LoadReference loadPatch(Div2View divView, String patchId, DivPatchDownloadCallback callback) {
        throw new AssertionError("To load patch you must provide implementation of DivDownloader to your DivConfiguration. ");
    }

}
