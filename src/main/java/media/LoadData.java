package media;

/**
 * One load of media data.
 */
public class LoadData {
    /**
     * The kind of data this load carries, as an int code.
     */
    public int dataType;
}
