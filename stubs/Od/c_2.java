// Stand-in for a library's shrunk internal Od.c_2: called members only, doing nothing.
package Od;

public interface c_2 {

    void onDatabaseReset();
}
