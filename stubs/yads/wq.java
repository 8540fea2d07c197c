// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wq: called members only, doing nothing.
package yads;

import android.os.Bundle;

public interface wq {

    xq fromBundle(Bundle bundle);
}
