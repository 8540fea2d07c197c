// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ho0: called members only, doing nothing.
package yads;

public class ho0 {

    public Object c() {
        return null;
    }
}
