// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qp: called members only, doing nothing.
package yads;

public interface qp {

    void e();
}
