/*
 * Applies the RC4 stream cipher: createState runs the key scheduling, and transformWithState XORs
 * bytes with the keystream in place, so running transform twice on the same bytes restores them.
 */
package com.lanmelor;

public final class Rc4Cipher {

	public static final class Rc4State {

		public int i;

		public int j;

		public int[] box = new int[256];

	}

	/**
	 * Returns null instead of throwing if scheduling fails, for example with a null or empty key,
	 * since charAt then throws.
	 */
	public static Rc4State createState(String key) {
		Rc4State state = new Rc4State();
		for (int n = 0; n < 256; n++) {
			state.box[n] = n;
		}
		state.i = 0;
		state.j = 0;
		int j = 0;
		int keyIndex = 0;
		for (int i = 0; i < 256; i++) {
			try {
				int keyStreamByte = (key.charAt(keyIndex) + state.box[i] + j) % 256;
				int temp = state.box[i];
				state.box[i] = state.box[keyStreamByte];
				state.box[keyStreamByte] = temp;
				keyIndex++;
				keyIndex %= key.length();
				j = keyStreamByte;
			} catch (Exception unused) {
				return null;
			}
		}
		return state;
	}

	/**
	 * Builds a fresh state from a fixed key on every call, so every call starts at the same
	 * keystream position.
	 */
	public static byte[] transform(byte[] data) {
		Rc4State state = null;
		state = createState("QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK");


		return state != null ? transformWithState(data, state) : null;
	}

	public static byte[] transformWithState(byte[] data, Rc4State state) {
		if (data == null || state == null) {
			return null;
		}
		// Starts from the saved indices and stores them back afterwards, so consecutive calls on
		// one state continue a single stream.
		int i = state.i;
		int j = state.j;
		for (int pos = 0; pos < data.length; pos++) {
			i = (i + 1) % 256;
			j = (state.box[i] + j) % 256;
			int temp = state.box[i];
			state.box[i] = state.box[j];
			state.box[j] = temp;
			int keyStreamByte = (state.box[i] + state.box[j]) % 256;
			data[pos] = (byte) (data[pos] ^ state.box[keyStreamByte]);
		}
		state.i = i;
		state.j = j;
		return data;
	}
}
