/*
 * Encrypts byte arrays with a built-in RSA public key, using OAEP padding with SHA-256 for both
 * the digest and MGF1. The key is parsed from its Base64 text on the first call to encryptData and
 * then cached for later calls.
 */
package com.tencent.bugly.common.reporter.upload

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object EncryptionUtil {
    private val publicKeyText =  "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA68geFnp46/efYc9WoheJGk9CkL80BGx1ICZ2fmSb/z6ygAhgiNS9d/zjS2Xa1ZN1HIRoh31y2fYn5kTEmkVqyxvFyy/npNdhEbl8N56F10B6p7b8DdAD3Mt8kydC6aXi2aTU+TBQ6XDvfHPLaLPDzaFm0Szs2Dsg9y7F6fh70pOn5A+zfV+/RsSLkgRNV0KALfKPNXvqGMeKaWFNZRdHARIAy4nQ8lH8TxHC43nR0Vjb/bsU1pcifyeaDu6+i29wwvyl5ygfSVRCdHXFzT2a3IOdEoLsUODIACzN2iYEf+y6Mujy4BKARb6rw9Mdd3JUiMn6rIy2wfPqvif3TbBxnwIDAQAB"
    /**
     * Stays null until the first encryptData call fills it.
     */
    private var publicKey: PublicKey? = null

    private fun generatePublicKey():PublicKey{
        // X509EncodedKeySpec expects the decoded bytes to be an X.509 SubjectPublicKeyInfo
        // structure.
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyText, Base64.DEFAULT))
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }


    fun encryptData(data:ByteArray):ByteArray{
        if (publicKey==null){
            publicKey = generatePublicKey()
        }
        // 使用 RSA 公钥加密
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        // The receiver must decrypt with these same OAEP settings, including SHA-256 for MGF1.
        val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams)
        // One doFinal call encrypts a single RSA block, so data longer than the key size minus the
        // OAEP overhead throws rather than being split.
        return cipher.doFinal(data)
    }

}
