// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.wt2: called members only, doing nothing.
package yads;

public interface wt2 {

    void execute(Object value);
}
