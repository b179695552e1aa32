/*
 * Holds one selectable icon entry: its display name, its file, and a mutable checked flag. equals,
 * hashCode and toString all cover the three fields, including the mutable flag.
 */
package app.bridge.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IconItem {
    /**
     * The only non-final field; since equals and hashCode read it, calling setChecked on an item
     * stored in a hash-based collection changes its hash.
     */
    private boolean isChecked;
    private final String name;
    private final String file;


    public IconItem(String name, String file, boolean isChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(file, "file");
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


    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconItem)) {
            return false;
        }
        IconItem iconItem = (IconItem) obj;
        if (!Intrinsics.areEqual(this.name, iconItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, iconItem.file)) {
            return false;
        }
        return this.isChecked == iconItem.isChecked;
    }


    @Override
    public int hashCode() {
        // For example, with a name hash of 1 and a file hash of 2, this gives (1*31 + 2)*31 =
        // 1023, and the result is 1024 when checked.
        int hashCode = ((this.name.hashCode() * 31) + this.file.hashCode()) * 31;
        boolean checked = this.isChecked;
        return hashCode + (checked ? 1 : 0);
    }


    @Override
    public String toString() {
        return "IconItem(name=" + this.name + ", file=" + this.file + ", isChecked=" + this.isChecked + ')';
    }
}
