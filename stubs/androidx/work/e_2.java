// Stand-in for androidx.work's shrunk Data class (a shrunk copy of the served androidx.work.Data): the work progress values.
package androidx.work;

public final class e_2 {
}
