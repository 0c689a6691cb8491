/*
 * Splits an interleaved codeword stream back into per-block arrays, using the block layout that
 * Version reports through its ECBlocks. Blocks are allocated first, and then raw bytes are dealt
 * round-robin into them: first all data bytes except the last, then the last data byte, then the
 * EC bytes. When the dimension is 24, only blocks 0–7 take a last data byte, and the EC bytes of
 * the later blocks move one index earlier.
 */
package com.lanmelor;

public final class DataBlock {

	public final int numDataCodewords;
	public final byte[] codewords;
	
	public DataBlock(int numDataCodewords, byte[] codewords) {
		this.numDataCodewords = numDataCodewords;
		this.codewords = codewords;
	}

	/**
	 * <p>When multiple data blocks are used, they are actually interleaved.
	 * That is, the first byte of data block 1 to n is written, then the second byte, and so on. This
	 * method will separate the data into original blocks.</p>
	 *
	 */
	public static DataBlock[] getDataBlocks(byte[] rawCodewords, Version version) {
		//得到对应的ECBlocks容器
		Version.ECBlocks ecBlocks = version.getECBlocks();
		//得到所有的ECB数量（数据区或数据块数量）
		int totalBlocks = 0;
		Version.ECBlock[] ecBlockArray = ecBlocks.getBlockArray();
		for (Version.ECBlock ecBlockArray1 : ecBlockArray) {
			totalBlocks += ecBlockArray1.getCount();
		}
		//创建数据块容器
		DataBlock[] result = new DataBlock[totalBlocks];
		int numResultBlocks = 0;
		for (Version.ECBlock ecBlock1 : ecBlockArray) {
			for (int i = 0; i < ecBlock1.getCount(); i++) {
				int numDataCodewords = ecBlock1.getDataCodewords();
				int numBlockCodewords = ecBlocks.getEcCodewordsPerBlock() + numDataCodewords;
				//创建数据块，并赋值
				result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
			}
		}
		// Every row length below is taken from block 0. So for 2 blocks of 5 data and 3 EC bytes,
		// raw bytes 0–7 fill indices 0–3 alternately, 8–9 fill index 4, and 10–15 fill indices
		// 5–7.
		int shorterBlocksTotalCodewords = result[0].codewords.length;

		int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getEcCodewordsPerBlock();
		int lastDataIndex = shorterBlocksNumDataCodewords - 1;
		int rawCodewordsOffset = 0;
		// 按块交错读取数据字节（最后一个数据字节除外）
		for (int i = 0; i < lastDataIndex; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
			}
		}
		// 尺寸为24时，只有前8个数据块读取最后一个数据字节
		boolean is24 = version.getDimension() == 24;
		// With dimension 24, this loop indexes blocks 0 to 7, so it needs at least 8 blocks.
		int max = is24 ? 8 : numResultBlocks;
		for (int j = 0; j < max; j++) {
			result[j].codewords[lastDataIndex] = rawCodewords[rawCodewordsOffset++];
		}

		int longblockTotalCodewords = result[0].codewords.length;
		// 尺寸为24时，从第9个数据块开始读取，且后面的数据块写入位置前移一位
		for (int i = shorterBlocksNumDataCodewords; i < longblockTotalCodewords; i++) {
			for (int j = 0; j < numResultBlocks; j++) {
				int iOffset = 0;
				// For 10 blocks, j=0 maps to block 8, j=1 to block 9 and j=2 to block 0. Blocks 8
				// and later then write at i-1, filling the slot their missing data byte left.
				if (is24) iOffset = (j + 8) % numResultBlocks;
				else iOffset = j;
				int index = is24 && iOffset > 7 ? i - 1 : i;
				result[iOffset].codewords[index] = rawCodewords[rawCodewordsOffset++];
			}
		}
		// Each raw byte must be consumed exactly once; leftover bytes cause the throw.
		if (rawCodewordsOffset != rawCodewords.length) {
			throw new IllegalArgumentException();
		}
		return result;
	}

	public int getNumDataCodewords() {
		return numDataCodewords;
	}

	public byte[] getCodewords() {
		return codewords;
	}

}
