package app.bridge.ui;

import java.util.Objects;

public final class IconItem {
    private final String name;
    private final String file;
    private boolean isChecked;

    public IconItem(String name, String file, boolean isChecked) {
        this.name = name;
        this.file = file;
        this.isChecked = isChecked;
    }

    public final String getFile() {
        return file;
    }

    public final String getName() {
        return name;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconItem)) {
            return false;
        }
        IconItem other = (IconItem) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(file, other.file)) {
            return false;
        }
        return isChecked == other.isChecked;
    }

    @Override
    public int hashCode() {
        int result = (name.hashCode() * 31 + file.hashCode()) * 31;
        return result + (isChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "IconItem(name=" + name + ", file=" + file + ", isChecked=" + isChecked + ")";
    }
}
