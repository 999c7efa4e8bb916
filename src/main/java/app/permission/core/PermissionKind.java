/*
 * Enum that ties each permission the app asks for to its Android manifest permission name, read
 * through the field or getPermission.
 */
package app.permission.core;

import android.Manifest;

/**
 * The permissions that the app asks for.
 */
public enum PermissionKind {
    STORAGE_WRITE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    public final String permission;

    PermissionKind(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
