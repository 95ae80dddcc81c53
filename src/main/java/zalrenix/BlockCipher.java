/*
 * Encrypts and decrypts byte arrays by packing them into an int buffer, running 32 paired rounds
 * on each two-word block after the length word, and unpacking the result. encrypt stores the plain
 * length, packs the bytes from word 1 and leaves the tail zero-padded; decrypt reverses the same
 * steps and uses the stored length to cut the padding off. Both directions need an instance built
 * from the same 16-byte key.
 */
package zalrenix;

// TEA-style cipher over 32-bit words; word 0 of the buffer holds the plaintext length.
public class BlockCipher
{
  /**
   * Four key words read from the first 16 key bytes; any bytes past 16 are ignored.
   */
  private int[] keyWords = new int[4];

  public BlockCipher(byte[] key)
  {
    if (key == null)
      throw new RuntimeException("Invalid key: Key was null");
    if (key.length < 16)
      throw new RuntimeException("Invalid key: Length was less than 16 bytes");
    int word = 0;
    int offset = 0;
    while (word < 4)
    {
      // Little-endian assembly of each key word.
      int value = key[offset] & 0xFF;
      value = (key[offset + 1] & 0xFF) << 8 | value;
      value = (key[offset + 2] & 0xFF) << 16 | value;
      this.keyWords[word] = (key[offset + 3] & 0xFF) << 24 | value;
      word++;
      offset += 4;
    }
  }

  public byte[] encrypt(byte[] data)
  {
    int blocks = data.length / 8;
    // One length word plus two words per 8-byte block, rounding up: 10 bytes give 2 blocks and 5
    // words, so 20 output bytes; empty input gives a single word and 4 bytes.
    int[] words = new int[((data.length % 8 == 0 ? 0 : 1) + blocks) * 2 + 1];
    words[0] = data.length;
    packBytes(data, words, 1);
    encipherWords(words);
    return unpackBytes(words, 0, words.length * 4);
  }

  public byte[] decrypt(byte[] data)
  {
    assert data.length % 4 == 0;
    assert data.length / 4 % 2 == 1;
    int[] words = new int[data.length / 4];
    packBytes(data, words, 0);
    decipherWords(words);
    // The cipher loops start at index 1, so word 0 still holds the length encrypt wrote; that many
    // bytes are read from word 1 on.
    return unpackBytes(words, 1, words[0]);
  }

  void encipherWords(int[] words)
  {
    assert words.length % 2 == 1;
    for (int i = 1; i < words.length; i += 2)
    {
      int rounds = 32;
      int left = words[i];
      int right = words[(i + 1)];
      int sum = 0;
      while (rounds-- > 0)
      {
        sum -= 1640531527;
        left += ((right << 4) + this.keyWords[0] ^ right) + (right >>> 5 ^ sum) + this.keyWords[1];
        right += ((left << 4) + this.keyWords[2] ^ left) + (left >>> 5 ^ sum) + this.keyWords[3];
      }
      words[i] = left;
      words[(i + 1)] = right;
    }
  }

  void decipherWords(int[] words)
  {
    assert words.length % 2 == 1;
    for (int i = 1; i < words.length; i += 2)
    {
      int rounds = 32;
      int left = words[i];
      int right = words[(i + 1)];
      // Starts from the sum the enciphering loop reaches after its 32 rounds, wrapped to 32 bits,
      // and steps it back each round, so the rounds run in reverse order.
      int sum = -957401312;
      while (rounds-- > 0)
      {
        right -= ((left << 4) + this.keyWords[2] ^ left) + (left >>> 5 ^ sum) + this.keyWords[3];
        left -= ((right << 4) + this.keyWords[0] ^ right) + (right >>> 5 ^ sum) + this.keyWords[1];
        sum += 1640531527;
      }
      words[i] = left;
      words[(i + 1)] = right;
    }
  }

  // Packs bytes big-endian into words, starting at the given word index.
  void packBytes(byte[] bytes, int[] words, int index)
  {
    assert bytes.length / 4 + index <= words.length;
    // The bounds checks keep the zeroing step from writing past the array when the bytes end
    // exactly on the last word.
    if (index < words.length)
      words[index] = 0;
    int shift = 24;
    for (int i = 0; i < bytes.length; i++)
    {
      words[index] |= (bytes[i] & 0xFF) << shift;
      if (shift == 0)
      {
        index++;
        if (index < words.length)
          words[index] = 0;
        shift = 24;
      }
      else
      {
        shift -= 8;
      }
    }
  }

  // Unpacks the given number of bytes big-endian from words, starting at the given word index.
  byte[] unpackBytes(int[] words, int index, int length)
  {
    assert length <= (words.length - index) * 4;
    byte[] bytes = new byte[length];
    int byteInWord = 0;
    for (int i = 0; i < length; i++)
    {
      bytes[i] = (byte)((words[index] >> (24 - byteInWord * 8)) & 0xFF);
      if (++byteInWord == 4)
      {
        index++;
        byteInWord = 0;
      }
    }
    return bytes;
  }
}
