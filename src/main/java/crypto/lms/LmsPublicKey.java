/*
 * Wraps Bouncy Castle LMS public-key parameters as a java.security PublicKey, built by decoding a
 * SubjectPublicKeyInfo. Java serialization stores the X.509 SubjectPublicKeyInfo bytes from
 * getEncoded and rebuilds params from them on read. equals and hashCode both work on the raw
 * parameter encoding, not on that X.509 wrapper, so keys that are equal always hash alike.
 */
package crypto.lms;

import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class LmsPublicKey implements PublicKey, Key {

	/**
	 * Transient: serialization writes the key's encoding instead, and reading decodes it again.
	 */
	public transient LMSKeyParameters params;

	public LmsPublicKey(SubjectPublicKeyInfo encodedKeySource) throws IOException {
		params = (LMSKeyParameters) PublicKeyFactory.createKey(encodedKeySource);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// This must read in the same order writeObject wrote: the default fields first, then the
		// encoded byte array.
		params = (LMSKeyParameters) PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(getEncoded());
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (o instanceof LmsPublicKey) {
			LmsPublicKey lms = (LmsPublicKey) o;
			try {
				// An encoding failure on either side makes the keys unequal instead of throwing.
				return Arrays.equals(params.getEncoded(), lms.params.getEncoded());
			} catch (IOException e) {
				return false;
			}
		} else return false;
	}

	@Override
	public String getAlgorithm() {
		return "LMS";
	}

	@Override
	public byte[] getEncoded() {
		try {
			return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(params).getEncoded();
		} catch (IOException e) {
			// getEncoded returns null when the parameters cannot be wrapped.
			return null;
		}
	}

	@Override
	public String getFormat() {
		return "X.509";
	}

	@Override
	public int hashCode() {
		try {
			return org.bouncycastle.util.Arrays.hashCode(params.getEncoded());
		} catch (IOException e) {
			// An encoding failure gives every such key the same hash, -1.
			return -1;
		}
	}
}
