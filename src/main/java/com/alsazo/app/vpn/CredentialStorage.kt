package com.alsazo.app.vpn

import android.content.Context
import com.alsazo.app.data.model.ForSureEnhancedCredential
import com.google.gson.Gson
import java.io.File
import java.nio.file.CopyOption
import java.nio.file.StandardCopyOption

/**
 * Keeps the current FORSURE credential in forsure-enh-credential.json under the no-backup files
 * directory, where the private transport helper reads it by path. Writes go to a temporary file
 * first and are then moved into place, so the helper never reads half a credential; the lock of
 * this object orders them with the delete in TunnelHandle.close.
 */
object CredentialStorage {
    private const val FILE_NAME = "forsure-enh-credential.json"

    @Synchronized
    fun save(context: Context, credential: ForSureEnhancedCredential) {
        val directory = context.noBackupFilesDir
        val target = File(directory, FILE_NAME)
        val temporary = File(directory, "$FILE_NAME.tmp")
        temporary.writeText(Gson().toJson(credential), Charsets.UTF_8)
        CompatUtils.moveFile(
            temporary.toPath(),
            target.toPath(),
            arrayOf<CopyOption>(StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        )
    }
}
