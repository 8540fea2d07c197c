package files;

/**
 * File name helper for the preference backups.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The name with the suffix appended, as in "Cocos2dxPrefsFiles.xml_backup". */
    public static String addSuffix(String name, String suffix) {
        // Plain concatenation: no separator is added, and a null part becomes "null".
        return name + suffix;
    }
}
