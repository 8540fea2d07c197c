package ui.progress2;

import androidx.annotation.NonNull;

/**
 * A progress indicator that takes a LoadingStyle.
 */
public interface StyleableProgress {
    void setStyle(@NonNull LoadingStyle loadingStyle);
}
