// Stand-in for DivKit's video source data (a div video's URL and format).
package divdata;

public class VideoSource {
}
