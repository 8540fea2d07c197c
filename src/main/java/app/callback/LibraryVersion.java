/*
 * Immutable value pairing a library name with a version, where equality, hashing and text all use
 * both fields. The constructor rejects a null version but accepts a null name, in which case
 * equals and hashCode throw NullPointerException.
 */
package app.callback;

import ui2.Helpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication wraps in int arithmetic; because both fields feed the hash, objects that
        // are equal under equals get the same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        return Helpers.appendTwo(new StringBuilder("LibraryVersion{libraryName=" + str + ", version="), this.version, "}");
    }
}
