/*
 * SPHINCS-256 private key for the Java security API, holding a digest algorithm identifier and the
 * raw key bytes. It is built from a parsed PKCS#8 PrivateKeyInfo, and getEncoded rebuilds the same
 * structure. The constructor and getEncoded must therefore agree on that layout.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

public final class SphincsPrivateKey
    implements PrivateKey, Key
{
    public final Asn1Enumerated params;
    public final PrivateKeyData keyData;

    public SphincsPrivateKey(PrivateKeyInfo keyInfo)
        throws IOException
    {
        // Parameters are accepted either already typed or as a sequence to parse, and only the
        // digest algorithm's object id is kept.
        Asn1Encodable parameters = keyInfo.algorithmId.parameters;
        SphincsKeyParams keyParams = parameters instanceof SphincsKeyParams
            ? (SphincsKeyParams)parameters
            : parameters != null ? new SphincsKeyParams(Asn1Sequence.getInstance(parameters)) : null;
        this.params = keyParams.digestAlgorithm.objectId;
        this.keyData = new PrivateKeyData(Asn1OctetString.getInstance(keyInfo.parsePrivateKey()).getOctets(), 1);
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof SphincsPrivateKey)
        {
            SphincsPrivateKey other = (SphincsPrivateKey)o;

            return this.params.equals(other.params) && ByteArrays.areEqual(keyData.getKeyData(), other.keyData.getKeyData());
        }

        return false;
    }

    public String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    public byte[] getEncoded()
    {
        try
        {
            return new PrivateKeyInfo(new AlgorithmId(PqcObjectIdentifiers.sphincs256, new SphincsKeyParams(new AlgorithmId(params))), new DerOctetString(keyData.getKeyData())).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure is reported as null rather than as an exception.
            return null;
        }
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public int hashCode()
    {
        // Equal keys give equal hashes because equals and hashCode both use only params and the
        // key bytes.
        return params.hashCode() + ByteArrays.hashCode(keyData.getKeyData()) * 37;
    }
}
