// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.md0: called members only, doing nothing.
package yads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface md0 {

    Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
