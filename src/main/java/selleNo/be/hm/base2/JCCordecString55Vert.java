/*
 * Converts long values to and from a base-55 text code whose digits come from a fixed 55-character
 * alphabet, optionally prefixed with one check character. The constructor fills a forward table
 * from decimal digit strings to characters and a reverse table back. Code10to55String and
 * Code55StringTo10 do plain positional conversion. The ChkDijit variants add or verify a leading
 * character that encodes the decimal digit sum of the value modulo 16, as computed by
 * CheckDijitEngine.
 */
package selleNo.be.hm.base2;

import selleNo.be.hm.primitive.JLong;

import java.util.HashMap;

/**
 * @brief 10進数値と、55進コードのstringとの変換を行い、同時にチェックデジット付きのものか否かの処理を16をもとにして行う
 */

public class JCCordecString55Vert {

	// 変換処理用HashMap定数
	HashMap<String,String> m_cMapTo55	=	new	HashMap<String, String>();
	/**
	 * Reverse of m_cMapTo55; both tables must be edited together, or encoded strings stop decoding
	 * to the same value.
	 */
	HashMap<String,String> m_cMapToVert55	=	new	HashMap<String, String>();
	
	/**
	 * @brief 変換処理用のmapだけを作っておく
	 */
	public JCCordecString55Vert()
	{
		/// ０～５４を　55進の1文字で表現
		m_cMapTo55.put("0",	"2");
		// Digit value 0 is written '2'; characters left out of the alphabet, such as '0', '1', 'I'
		// or 'c', never appear in output and make decoding fail.
		m_cMapTo55.put("1",	"3");
		m_cMapTo55.put("2",	"4");
		m_cMapTo55.put("3",	"5");
		m_cMapTo55.put("4",	"6");
		m_cMapTo55.put("5",	"7");
		m_cMapTo55.put("6",	"8");
		m_cMapTo55.put("7",	"9");
		m_cMapTo55.put("8",	"A");
		m_cMapTo55.put("9",	"B");
		m_cMapTo55.put("10",	"C");
		m_cMapTo55.put("11",	"D");
		m_cMapTo55.put("12",	"E");
		m_cMapTo55.put("13",	"F");
		m_cMapTo55.put("14",	"G");
		m_cMapTo55.put("15",	"H");
		m_cMapTo55.put("16",	"J");
		m_cMapTo55.put("17",	"K");
		m_cMapTo55.put("18",	"L");
		m_cMapTo55.put("19",	"M");
		m_cMapTo55.put("20",	"N");
		m_cMapTo55.put("21",	"P");
		m_cMapTo55.put("22",	"Q");
		m_cMapTo55.put("23",	"R");
		m_cMapTo55.put("24",	"S");
		m_cMapTo55.put("25",	"T");
		m_cMapTo55.put("26",	"U");
		m_cMapTo55.put("27",	"V");
		m_cMapTo55.put("28",	"W");
		m_cMapTo55.put("29",	"X");
		m_cMapTo55.put("30",	"Y");
		m_cMapTo55.put("31",	"Z");
		m_cMapTo55.put("32",	"a");
		m_cMapTo55.put("33",	"b");
	
		m_cMapTo55.put("34",	"d");
		m_cMapTo55.put("35",	"e");
		m_cMapTo55.put("36",	"f");
		m_cMapTo55.put("37",	"g");
		m_cMapTo55.put("38",	"h");
		m_cMapTo55.put("39",	"j");
		m_cMapTo55.put("40",	"m");
		m_cMapTo55.put("41",	"n");
		m_cMapTo55.put("42",	"p");
		m_cMapTo55.put("43",	"q");
		m_cMapTo55.put("44",	"r");
		m_cMapTo55.put("45",	"t");
		m_cMapTo55.put("46",	"!");
		m_cMapTo55.put("47",	"#");
		m_cMapTo55.put("48",	"$");
		m_cMapTo55.put("49",	"%");
		m_cMapTo55.put("50",	"&");
		m_cMapTo55.put("51",	"=");
		m_cMapTo55.put("52",	"+");
		m_cMapTo55.put("53",	"*");
		m_cMapTo55.put("54",	"?");
		
		//===========================
        // その逆の変換も用意しておく
		m_cMapToVert55.put("2","0");
		m_cMapToVert55.put("3","1");
		m_cMapToVert55.put("4","2");
		m_cMapToVert55.put("5","3");
		m_cMapToVert55.put("6","4");
		m_cMapToVert55.put("7","5");
		m_cMapToVert55.put("8","6");
		m_cMapToVert55.put("9","7");
		m_cMapToVert55.put("A","8");
		m_cMapToVert55.put("B","9");
		m_cMapToVert55.put("C","10");
		m_cMapToVert55.put("D","11");
		m_cMapToVert55.put("E","12");
		m_cMapToVert55.put("F","13");
		m_cMapToVert55.put("G","14");
		m_cMapToVert55.put("H","15");
		m_cMapToVert55.put("J","16");
		m_cMapToVert55.put("K","17");
		m_cMapToVert55.put("L","18");
		m_cMapToVert55.put("M","19");
		m_cMapToVert55.put("N","20");
		m_cMapToVert55.put("P","21");
		m_cMapToVert55.put("Q","22");
		m_cMapToVert55.put("R","23");
		m_cMapToVert55.put("S","24");
		m_cMapToVert55.put("T","25");
		m_cMapToVert55.put("U","26");
		m_cMapToVert55.put("V","27");
		m_cMapToVert55.put("W","28");
		m_cMapToVert55.put("X","29");
		m_cMapToVert55.put("Y","30");
		m_cMapToVert55.put("Z","31");
		m_cMapToVert55.put("a","32");
		m_cMapToVert55.put("b","33");
		m_cMapToVert55.put("d","34");
		m_cMapToVert55.put("e","35");
		m_cMapToVert55.put("f","36");
		m_cMapToVert55.put("g","37");
		m_cMapToVert55.put("h","38");
		m_cMapToVert55.put("j","39");
		m_cMapToVert55.put("m","40");
		m_cMapToVert55.put("n","41");
		m_cMapToVert55.put("p","42");
		m_cMapToVert55.put("q","43");
		m_cMapToVert55.put("r","44");
		m_cMapToVert55.put("t","45");
		m_cMapToVert55.put("!","46");
		m_cMapToVert55.put("#","47");
		m_cMapToVert55.put("$","48");
		m_cMapToVert55.put("%","49");
		m_cMapToVert55.put("&","50");
		m_cMapToVert55.put("=","51");
		m_cMapToVert55.put("+","52");
		m_cMapToVert55.put("*","53");
		m_cMapToVert55.put("?","54");
		
	}
	/**
	 * @brief	10進数値　→　>55<のコード　の変換
	 * <br>
	 * @param	cString	変換後のstring数値受け取り
	 * @param	in10string	入力
	 */
	public boolean Code10to55String(StringBuilder cString,long in10string)
	{
		///10進入力値を55進数表現に変換
		String	codeword;
		// The builder is cleared first, so the result replaces its content; on a false return it
		// may hold a partial code.
		cString.setLength(0);
		// A do-while, so that 0 still yields one digit, "2", rather than an empty string.
		do
		{
			// Least significant digit first: 100 gives remainder 45 ('t') then quotient 1 ('3'),
			// and inserting each at the front yields "3t".
			long x1	=	in10string % 55;
			in10string	=	in10string / 55;

			String  keta1   =    String.format("%d",x1);

			// The key is the decimal string of the remainder; a negative input gives a negative
			// remainder such as "-3", which is not in the table, so false is returned.
			codeword	=	m_cMapTo55.get(keta1);
			if(codeword==null || codeword.compareTo("")==0)
				return false;
			// 頭　に足していく
			cString.insert(0,codeword);
		}while(in10string!=0);
		return true;
	}
	/**
	 * @brief	チェックデジット　つき処理版
	 * <br>
	 * @param	cString	変換後のstring数値受け取り
	 * @param	in10string	入力
	 */
	public boolean Code10to55StringChkDijit(StringBuilder cString,long in10string)
	{
		if( Code10to55String(cString,in10string) ==false )
			return false;
		//	その前に　チェックデジットの1文字を付ける
		long	im69	=	this.CheckDijitEngine(in10string);
		StringBuilder	chkWord	=	new	StringBuilder();
		if( Code10to55String(chkWord,im69)==false )
			return false;
		String	kariBUFFER	=	String.format("%s%s",chkWord.toString(),cString.toString());
		cString.setLength(0);
		cString.append(kariBUFFER);
		return true;
	}
	/**
	 * @brief	55進数値　→　>10<の数値　の変換
	 * <br>
	 * @param	in55string	55文字コード　強制入力
	 * @param	out10value	変更後の　10進数値受け取り
	 */
	public boolean Code55StringTo10(String in55string,JLong out10value)
	{
		///55進数表現を10進数値に変換
		String	codeword;
		long	longKetakeisuu	=	0;
		long	longDecValue	=	0;
		{
			// An empty string skips the loop and yields 0 with a true result.
			int   yetLength    =   in55string.length();
			int   nowKetakeisuu =   yetLength-1;

 
			// Walks from the last character to the first; each digit is weighted by 55 raised to
			// its distance from the right end, so "3t" gives 1*55 + 45 = 100.
			for(longKetakeisuu= nowKetakeisuu;longKetakeisuu>=0;longKetakeisuu--)
			{
				String one	=	in55string.substring((int)longKetakeisuu,(int)longKetakeisuu+1);
				codeword	=	m_cMapToVert55.get(one);
				if(codeword==null || codeword.compareTo("")==0)
					return false;
				long longBase55	=	Integer.parseInt(codeword);
				double	kakeru55	=	Math.pow(55,(double)(yetLength - 1 - longKetakeisuu));
				long jajauan	=	(long)(longBase55 * kakeru55);
				longDecValue	+=	jajauan;
			}
		}
		// out10value is written only on success; any unknown character has already returned false.
		out10value.SetValue(longDecValue);
		return true;
	}
	/**
	 * @brief	55進数値　→　>10<の数値　の逆変換＆チェックデジットもあり処理
	 * <br>
	 * @param	in55string	55文字コード　強制入力
	 * @param	out10value	変更後の　10進数値受け取り
	 * @return	1:成功 0:チェックデジット不一致 -1:変換できない
	 */
	public int Code55StringTo10ChkDijit(String in55string,JLong out10value)
	{
		// A valid code needs the check character plus at least one digit.
		if( in55string.length()==0 || in55string.length()==1 )
			return -1;
		// 初めの一文字がチェックデジット
		String	chkString	=	in55string.substring(0,1);
		in55string	=	in55string.substring(1);

		JLong outtyokusetu	=	new	JLong();
		JLong kistyocaluc	=	new	JLong();
		// The check character is decoded with the same table, so '3' gives 1.
		if( this.Code55StringTo10(chkString, outtyokusetu)==false )
			return -1;
		if( this.Code55StringTo10(in55string, kistyocaluc)==false )
			return -1;
		// チェックデジットでだめなら　もう捨ててよい
		long	kenka	=	CheckDijitEngine(kistyocaluc.GetValue());
		// Recomputes the check digit from the decoded value; on a mismatch 0 is returned and
		// out10value is left unchanged. Example: "33t" decodes to 100, digit sum 1, which matches
		// '3', so 1 is returned.
		if(	kenka		==	(int)outtyokusetu.GetValue() )
			out10value.SetValue(kistyocaluc.GetValue());
		else
			return 0;
		return 1;
	}
	//=================================================================================
	//=================================================================================
	//  16 checkdijit engine
	//=================================================================================

	/**
	 * @param addr	チェックデジット＝１６　の計算対象値
	 * @return 16進１桁
	 */
	private int	CheckDijitEngine(long addr){
	    	// Adds up the decimal digits of addr and returns the sum modulo 16: 12345 gives 15,
	    	// 100 gives 1, 0 gives 0.
	    	int	sum	=	0;
	    	while(true)
	    	{
		    	long one	=	addr	%	10;
		    	sum	+=	one;
			// The loop stops right after the most significant digit has been added, once what
			// remains is a single digit.
			if(addr<=9)
			{
		    		int	sum69	=	(int)(sum%16);
		    		return	sum69;
			}
			addr	=	(addr/10);
	  	}
	  }

}
