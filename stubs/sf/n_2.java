// Stand-in for kotlinx.coroutines' shrunk internal sf.n_2: a child job's handle on its parent.
package sf;

import kotlinx.coroutines.Job;

public interface n_2 {
    Job getParent();
}
