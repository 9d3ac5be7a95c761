package app.flow2;

/**
 * A file named by its canonical absolute path, so two spellings of one file compare equal
 * (LambdaDispatcher kind 25 makes it from a File).
 */
public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FilePath && this.path.equals(((FilePath) other).path));
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "FilePath(path=" + this.path + ")";
    }
}
