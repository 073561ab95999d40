package com.sylario.roadmap.output;

import java.io.PrintStream;

/**
 * Un data line est une ligne de
 * donnees, dans un LineFile exploitable par le getter
 * Une ligne est une liste de nombres entiers,
 * de longueur d'ailleurs quelconque.
 * Il y a une methode fill() qui permet de se
 * remplir à partir d'une chaine de caracteres; cette methode
 * est appelee par le builder de LineFile
 *
 * Une methode permet d'obtenir les entiers un par un.
 * 
 */

abstract class DataLine {

	// a definir pour chaque ligne
	/**
	 * Le remplissage des membres  se fait ici, 
	 * partant d'une chaine de caracteres au format
	 * de la ligne de fichier */
	protected abstract boolean fill(String 
		line);

	/**
	 * La ligne courante de parse
	 */
	private String line_;
	

	/**
	 * L'index du prochain caractere à
	 * lire
	 */
	private int nextCharIndex_;

	/**
	 * A appeler avant de demander la
	 * valeur suivante. La ligne passee
	 * sert de base aux instructions
	 * getNext()
	 */
	protected void startParse(String line) {
		// Every getter reads this line from the index below, so call startParse() once per line
		// and read the fields in file order.
		line_ = line;
		nextCharIndex_ = 0;
		
	}

	/**
	 * Recupere la valeur entiere positive suivante de
	 * la ligne (cf startParse()).
	 * Si elle ne peut etre trouvee, renvoie -1.
	 * Une fin de chaine apres des blancs ne provoquera
	 * ainsi pas d'erreur, elle est signalee par -1
	 */
	protected int getNextPositiveInt() {
		// A number must start exactly at the current index. A leading space or bracket returns -1
		// without moving, so with " 1 2 3" every call returns -1.
		int candidat = 0;
		boolean cloturer = false;
		for (;;) {
			try {
				switch (line_.charAt(nextCharIndex_)) {
					case '0':
						candidat *= 10;
						cloturer = true;
						break;
					case '1':
						candidat *= 10;
						candidat += 1;
						cloturer = true;
						break;
					case '2':
						candidat *= 10;
						candidat += 2;
						cloturer = true;
						break;
					case '3':
						candidat *= 10;
						candidat += 3;
						cloturer = true;
						break;
					case '4':
						candidat *= 10;
						candidat += 4;
						cloturer = true;
						break;
					case '5':
						candidat *= 10;
						candidat += 5;
						cloturer = true;
						break;
					case '6':
						candidat *= 10;
						candidat += 6;
						cloturer = true;
						break;
					case '7':
						candidat *= 10;
						candidat += 7;
						cloturer = true;
						break;
					case '8':
						candidat *= 10;
						candidat += 8;
						cloturer = true;
						break;
					case '9':
						candidat *= 10;
						candidat += 9;
						cloturer = true;
						break;
					// After a number, only spaces are skipped. The index then stops on a digit or
					// a bracket and the number is returned. Any other character, a tab for
					// instance, gives -1 even though digits were read.
					default :
						if (cloturer) {
						
							// on passe de blanc en blanc
							for (;;) {
								switch (line_.charAt(nextCharIndex_)) {
									case ' ' :
										nextCharIndex_++;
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
									case '[':
									case ']':
										return candidat;
									default :
										return -1;
								}
							}
						}
						else
							return -1;
				}
			}
			catch (IndexOutOfBoundsException e) {
				// The end of the line ends the number. With "1 2 3" the third call returns 3 and
				// leaves the index at the length, so parseDone() is true. Trailing spaces end the
				// same way.
				if (cloturer)
					return candidat;
				else 
					return -1;
			}
			nextCharIndex_++;
		}
	}
	
	/**
	 * getNextPositiveInt() tests ' ', '[' and ']' literally, so changing these constants alone
	 * does not change its separators.
	 */
	private static final char Sep_ = ' ';
	private static final char Opener_ ='[';
	private static final char Closer_ =']';
	
	/** Buffer de lecture de la prochaine
	 * suite d'entiers entre [...] */
	private static final int InitialSize_ = 8;
	/**
	 * This buffer is static, shared by all instances and doubled when full. A list of ten numbers
	 * grows it from 8 to 16. Results are copied out of it.
	 */
	private static int[] Buffer_ = new int[InitialSize_];
	/**
	 * Recupere la valeur des entiers positifs suivants de la ligne (cf startParse()).
	 * Si la chaine parsee ne peut etre trouvee entre crochets, 
	 * ou si elle contient autre chose que des chiffres et des blancs,
	 * renvoie null.
	 * Si donc la ligne contient [ ] pour non-valeur couple,
	 * on obtient un tableau vide
	 */
	protected int[] getNextPositiveIntArray() {
		int index = 0;
		
		char c, charOpener, charCloser;
		
		charOpener = Opener_;
		charCloser = Closer_;
		
		boolean ok = false;
		
		try {
			// If the current character is not '[', null is returned and the index does not move.
			// TeamLine relies on this to stop reading lists.
			c = line_.charAt(nextCharIndex_);
			if (c == charOpener) {
				nextCharIndex_ += 1;
				ok = true;
				
				for (
					c = line_.charAt(nextCharIndex_);
					Sep_ == c;
					c = line_.charAt(nextCharIndex_)
				)
					nextCharIndex_ += 1;
					
				// getNextPositiveInt() stops on the next digit or on ']'. So "[2 3]" reads 2, then
				// 3, and leaves the index on ']'.
				while ((c = line_.charAt(nextCharIndex_)) != charCloser) {
					
					if (index == Buffer_.length) {
						int[] grow = new int[2 * Buffer_.length];
						System.arraycopy(Buffer_, 0, grow, 0, index);
						Buffer_ = grow;
					}
					Buffer_[index] = getNextPositiveInt();
					// -1 leaves the index on a character a list can't hold: null is returned
					// there, so parseDone() rejects the line.
					if (Buffer_[index] < 0)
						return null;
					index += 1;
				}
					
				nextCharIndex_ += 1;
				
				for (
					c = line_.charAt(nextCharIndex_);
					Sep_ == c;
					c = line_.charAt(nextCharIndex_)
				)
					nextCharIndex_ += 1;											
			}
		}
		catch (IndexOutOfBoundsException e) {
		}
		// ok is set once '[' is consumed. A line that ends before ']' still returns the numbers
		// read so far, and "[ ]" gives an empty array.
		if (ok) {
			int[] retour = new int[index];	
			if (index != 0)
				System.arraycopy(Buffer_, 0, retour, 0, index);
			return retour;
		}
		else
			return null;

	}
	
	/**
	 * This is true only when every character was consumed. A leftover token or a leading space
	 * makes it false, and fill() uses that to reject the line.
	 */
	protected boolean parseDone() {
		if (nextCharIndex_ == line_.length())
			return true;
		else		
			return false;
	}
	
	/**
	 * Each block prints the parsed values, then the expected text on the next line.
	 */
	public static void main(String[] args) {
		
		DataLine dl = new DataLine () {
			
			protected boolean fill(String line) {
				return false;
			}
		};
		
		dl.startParse("1 2 3");
		
		for (int i = 0; i < 3; i++)
			System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 2 3 true");
		
		dl.startParse("1 2 3 ");
		
		for (int i = 0; i < 3; i++)
			System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 2 3 true");

		
		dl.startParse("1 [2] 3");
		System.out.print(dl.getNextPositiveInt() + " ");
		print(dl.getNextPositiveIntArray(), System.out);
		System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 [ 2 ] 3 true");

		dl.startParse("1 [2 3 4 5 6 7 8 9 10 11] 3");
		System.out.print(dl.getNextPositiveInt() + " ");
		print(dl.getNextPositiveIntArray(), System.out);
		System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] 3 true");

		dl.startParse("[2 3 4 5 6 7 8 9 10 11] 3");
		print(dl.getNextPositiveIntArray(), System.out);
		System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("[ 2 3 4 5 6 7 8 9 10 11 ] 3 true");
		
		dl.startParse("1 [2 3 4 5 6 7 8 9 10 11]");
		System.out.print(dl.getNextPositiveInt() + " ");
		print(dl.getNextPositiveIntArray(), System.out);
		System.out.println(dl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] true");
	
		dl.startParse("1 [2 3 4 5 6 7 8 9 10 11] ");
		System.out.print(dl.getNextPositiveInt() + " ");
		print(dl.getNextPositiveIntArray(), System.out);
		System.out.println(dl.parseDone());
		System.out.println("1 [ 2 3 4 5 6 7 8 9 10 11 ] true");
	
		dl.startParse("1 [2] 3");
		for (int i = 0; i < 3; i++)
			System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 -1 -1 false");
		
		dl.startParse(" 1 2 3");
		for (int i = 0; i < 3; i++)
			System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("-1 -1 -1 false");

		dl.startParse("1 2 3");
		for (int i = 0; i < 2; i++)
			System.out.print(dl.getNextPositiveInt() + " ");
		System.out.println(dl.parseDone());
		System.out.println("1 2 false");
	}
	
	private static void print(int[] t, PrintStream ps) {
		ps.print("[ ");
		for (int i = 0; i < t.length; i++) 
			ps.print(t[i] + " ");
		ps.print("] ");
	}
}
