package id

import app.strings.StringDecoder
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DesEncryptor {
    @JvmField
    var transformation = "DES/CBC/PKCS5Padding"

    /**
     * Returns [data] as upper-case hex, two digits per byte
     */
    @JvmStatic
    fun toHex(data: ByteArray): String {
        val buf = StringBuilder(data.size)
        for (w in data) {
            var v = w.toInt()
            if (w < 0) {
                // 128..255
                v += 256
            }

            var s = Integer.toString(v, 16)
            if (s.length < 2) {
                buf.append(0)
            }
            s = s.uppercase(Locale.getDefault())
            buf.append(s)
        }
        return buf.toString()
    }

    /**
     * Encrypt a String with your key
     *
     * @param data String to encrypt
     * @param key  Key to use
     * @return Encrypted String as hex, or [data] if encryption fails
     */
    @JvmStatic
    fun encrypt(data: String, key: String): String {
        try {
            val cipher = Cipher.getInstance(transformation)
            val keySpec = DESKeySpec(key.toByteArray(charset("UTF-8")))
            val factory = SecretKeyFactory.getInstance(StringDecoder.decode(""))
            val sk = factory.generateSecret(keySpec)
            val iv = IvParameterSpec(keySpec.key)

            cipher.init(Cipher.ENCRYPT_MODE, sk, iv)
            return toHex(cipher.doFinal(data.toByteArray(charset("UTF-8"))))
        } catch (ignored: Exception) {
        }
        return data
    }

    init {
        transformation = StringDecoder.decode("")
    }
}
