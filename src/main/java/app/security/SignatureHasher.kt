/*
 * Produces a text fingerprint of the app's own signing signatures. Each signature's bytes are
 * hashed with SHA1, Base64-encoded and joined with ':'. An empty string is returned if the package
 * lookup or the digest algorithm is unavailable.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {

    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val sb = StringBuilder()

            val md = MessageDigest.getInstance("SHA1")
            // If the signatures array is empty, the loop appends nothing and the result is "".
            for (signature in info?.signatures!!) {
                md.update(signature.toByteArray())
                // digest() resets the MessageDigest, so each entry covers only its own signature,
                // not the signatures before it.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sb.append(":")
            }

            // remove trailing ":" character
            if (sb.isNotEmpty()) {
                sb.setLength(sb.length - 1)
            }
            return sb.toString()

        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }


    }


}
