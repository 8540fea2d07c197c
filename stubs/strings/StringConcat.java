// Stand-in for Play Core's string helper, under the name the app's code uses.
package strings;

public class StringConcat {
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
