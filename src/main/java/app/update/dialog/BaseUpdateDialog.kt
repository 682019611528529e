package app.update.dialog

import android.app.Dialog
import android.content.Context

/** Base of the app-update dialog. */
open class BaseUpdateDialog(context: Context) : Dialog(context)
