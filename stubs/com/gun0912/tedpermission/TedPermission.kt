// Stand-in for TedPermission 2.x (the served 3.x has another API): check() takes the place of the
// system dialog and reports the permissions that the app does not hold.
package com.gun0912.tedpermission

import android.content.Context
import android.content.pm.PackageManager

interface PermissionListener {
    fun onPermissionGranted()
    fun onPermissionDenied(deniedPermissions: List<String>)
}

class TedPermission private constructor(private val context: Context) {
    private var listener: PermissionListener? = null
    private var permissions: Array<out String> = arrayOf()

    fun setPermissionListener(listener: PermissionListener) = apply { this.listener = listener }
    fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun check() {
        val denied = permissions.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) listener?.onPermissionGranted() else listener?.onPermissionDenied(denied)
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = TedPermission(context)
    }
}
