// Stand-in for Play In-App Review's ReviewManager interface, under the name the app's code uses.
package review;

public interface ReviewRequester {
}
