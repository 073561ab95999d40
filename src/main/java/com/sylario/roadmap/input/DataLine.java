/*
 * Cursor-based tokenizer over one text line, extended by line types that each parse their own line
 * format. A subclass's fill calls startParse, then pulls fields in order with getNextPositiveInt
 * and getNextPositiveIntArray. Each of those advances one shared cursor past its token and the
 * spaces after it, and fill finally asks parseDone whether the cursor reached the line end. Reads
 * report failure by returning -1 or null instead of throwing. A failed read leaves the cursor on
 * the offending character, so parseDone then returns false.
 */
package com.sylario.roadmap.input;

import java.io.PrintStream;

abstract class DataLine
{
	private String line_;
	private int nextCharIndex_;
	private static final char Sep_ = ' ';
	private static final char Opener_ = '[';
	private static final char Closer_ = ']';
	private static final int InitialSize_ = 8;
	/**
	 * Scratch storage for the list being parsed, shared by every DataLine through the static
	 * field; it grows by doubling, never shrinks, and each result is copied out of it before being
	 * returned.
	 */
	private static int[] Buffer_ = new int[InitialSize_];

	/**
	 * LineFile calls this once per non-blank trimmed line, each time on a new instance; returning
	 * true keeps the line and false rejects it. levelSize and domainSize fix the length of the
	 * repeated parts of the format.
	 */
	abstract protected boolean fill(String line, int levelSize, int domainSize);
	
	/**
	 * Must come before any read; it resets the cursor to the first character, so the same instance
	 * can parse another line.
	 */
	protected void startParse(String line)
	{
		this.line_ = line;
		nextCharIndex_ = 0;
	}
	
	/**
	 * Builds the value one digit at a time: "12 3" gives 1, then 12, stops at the space, skips it
	 * and returns 12 with the cursor on '3'. It returns -1 without moving when the cursor is not
	 * on a digit, which covers a leading space or the line end, so 0 is a valid result. No
	 * overflow check is made.
	 */
	protected int getNextPositiveInt()
	{
		int value = 0;
		boolean digitRead = false;
		try {
			while (true) {
				switch (line_.charAt(nextCharIndex_)) {
				case '0' :
					value = value * 10;
					digitRead = true;
					break;
				case '1' :
					value = value * 10 + 1;
					digitRead = true;
					break;
				case '2' :
					value = value * 10 + 2;
					digitRead = true;
					break;
				case '3' :
					value = value * 10 + 3;
					digitRead = true;
					break;
				case '4' :
					value = value * 10 + 4;
					digitRead = true;
					break;
				case '5' :
					value = value * 10 + 5;
					digitRead = true;
					break;
				case '6' :
					value = value * 10 + 6;
					digitRead = true;
					break;
				case '7' :
					value = value * 10 + 7;
					digitRead = true;
					break;
				case '8' :
					value = value * 10 + 8;
					digitRead = true;
					break;
				case '9' :
					value = value * 10 + 9;
					digitRead = true;
					break;
				default :
					// After the digits and any spaces, the next character must be a digit, '[' or
					// ']'. Anything else yields -1 even though a number was read, and the cursor
					// stays on that character.
					if (digitRead) {
						while (true) {
							switch (line_.charAt(nextCharIndex_)) {
							case Sep_:
								++nextCharIndex_;
								break;
							case '0' :
							case '1' :
							case '2' :
							case '3' :
							case '4' :
							case '5' :
							case '6' :
							case '7' :
							case '8' :
							case '9' :
								return value;
							case Opener_ :
							case Closer_ :
								return value;
							default :
								return -1;
							}
						}
					}
					// nothing found
					return -1;
				}
				++nextCharIndex_;
			}
		} catch (IndexOutOfBoundsException e) {
			if (digitRead) {
				return value;
			}
			return -1;
		}
	}

	/**
	 * Returns null without moving unless the cursor is on '['; "[]" gives an empty array. Also
	 * skips the spaces after ']'. The cursor must be inside the line. A list holding anything but
	 * digits and spaces gives null too, the cursor left on that character so parseDone fails.
	 */
	protected int[] getNextPositiveIntArray()
	{
		int size = 0;
		boolean hasArray = false;
		char c = line_.charAt(nextCharIndex_);
		if (c == Opener_) {
			try {
				++nextCharIndex_;
				hasArray = true;
				while ( Sep_== (c = line_.charAt(nextCharIndex_))) {
					++nextCharIndex_;
				}
				while (Closer_ != (c = line_.charAt(nextCharIndex_))) {
					// increase or not the buffer size
					if (size == Buffer_.length) {
						// Doubling keeps copies rare: a list of 9 values grows the 8-slot buffer
						// once, to 16 slots.
						int[] value = new int[2 * Buffer_.length];
						System.arraycopy(Buffer_, 0, value, 0, size);
						Buffer_ = value;
					}
					// Each element read stops on the next digit or on ']', so the loop condition
					// sees the closer. A negative result means a non-digit character sits inside
					// the list.
					if ((Buffer_[size++] = getNextPositiveInt()) < 0) {
						return null;
					}
				}
				++nextCharIndex_;
				while ( Sep_== (c = line_.charAt(nextCharIndex_))) {
					++nextCharIndex_;
				}
			} catch (IndexOutOfBoundsException ignore) {
			}
		}
		if (hasArray) {
			int[] value = new int[size];
			if (size != 0) {
				System.arraycopy(Buffer_, 0, value, 0, size);
			}
			return value;
		}
		// no array detected
		return null;
	}

	/**
	 * True only when every character was consumed; leftover text or a cursor stuck on a bad
	 * character makes it false.
	 */
	protected boolean parseDone()
	{
		return line_.length() == nextCharIndex_;
	}

	/**
	 * Self-test: for each sample line it prints the parsed values and the parseDone result, then
	 * the expected output on the next line for comparison by eye. The last three cases cover
	 * reading a list with getNextPositiveInt, a leading space, and stopping before the end.
	 */
	public static void main(String[] args)
	{
		DataLine tl = new DataLine() {
			protected boolean fill(String line, int levelSize, int domainSize)
			{
				return false;
			}
		};
		tl.startParse("1 2 3");
		for (int i = 0; i < 3; ++i) {
			System.out.print(tl.getNextPositiveInt() + " ");
		}
		System.out.println(tl.parseDone());
		System.out.println("1 2 3 true");
		tl.startParse("1 2 3 ");
		for (int i = 0; i < 3; ++i) {
			System.out.print(tl.getNextPositiveInt() + " ");
		}
		System.out.println(tl.parseDone());
		System.out.println("1 2 3 true");
		tl.startParse("1 [2] 3");
		System.out.print(tl.getNextPositiveInt() + " ");
		print(tl.getNextPositiveIntArray(), System.out);
		System.out.print(tl.getNextPositiveInt() + " ");
		System.out.println(tl.parseDone());
		System.out.println("1 [ 2 ] 3 true");
		tl
				.startParse("1 [2 3 4 5 6 7 8 9 10 11] 3");
		System.out.print(tl.getNextPositiveInt() + " ");
		print(tl.getNextPositiveIntArray(), System.out);
		System.out.print(tl.getNextPositiveInt() + " ");
		System.out.println(tl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] 3 true");
		tl
				.startParse("[2 3 4 5 6 7 8 9 10 11] 3");
		print(tl.getNextPositiveIntArray(), System.out);
		System.out.print(tl.getNextPositiveInt() + " ");
		System.out.println(tl.parseDone());
		System.out.println("[ 2 3 4 5 6 7 8 9 10 11 ] 3 true");
		tl
				.startParse("1 [2 3 4 5 6 7 8 9 10 11]");
		System.out.print(tl.getNextPositiveInt() + " ");
		print(tl.getNextPositiveIntArray(), System.out);
		System.out.println(tl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] true");
		tl
				.startParse("1 [2 3 4 5 6 7 8 9 10 11] ");
		System.out.print(tl.getNextPositiveInt() + " ");
		print(tl.getNextPositiveIntArray(), System.out);
		System.out.println(tl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] true");
		tl.startParse("1 [2] 3");
		for (int i = 0; i < 3; ++i) {
			System.out.print(tl.getNextPositiveInt() + " ");
		}
		System.out.println(tl.parseDone());
		System.out.println("1 -1 -1 false");
		tl.startParse(" 1 2 3");
		for (int i = 0; i < 3; ++i) {
			System.out.print(tl.getNextPositiveInt() + " ");
		}
		System.out.println(tl.parseDone());
		System.out.println("-1 -1 -1 false");
		tl.startParse("1 2 3");
		for (int i = 0; i < 2; ++i) {
			System.out.print(tl.getNextPositiveInt() + " ");
		}
		System.out.println(tl.parseDone());
		System.out.println("1 2 false");
	}

	/**
	 * Prints an array as "[ a b ] ", the form used in the expected lines of main.
	 */
	private static void print(int[] a, PrintStream ps)
	{
		ps.print("[ ");
		for (int i = 0; i < a.length; ++i) {
			ps.print(a[i] + " ");
		}
		ps.print("] ");
	}
}
