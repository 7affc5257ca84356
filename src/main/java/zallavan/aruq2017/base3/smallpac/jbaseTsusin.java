/*
 * Reports the device's IP addresses in two ways. getIPAddress2 walks the local network interfaces
 * and returns at once. GetGlocbalIpAddrString asks a public HTTP echo service for the address it
 * sees and hands the parsed text to a string callback when the request finishes.
 */
package zallavan.aruq2017.base3.smallpac;

import android.content.Context;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.JHttpRequest;

import selleNo.be.hm.base2.JSimpleCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

public class jbaseTsusin
{
/***************************************************************
 * ＩＰ表示
 *
 ***************************************************************/
public static String getIPAddress2() throws IOException
{
	String ipAddressesString = "";
	Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
	while (nis.hasMoreElements()) {
		NetworkInterface ni = nis.nextElement();
    	Enumeration<InetAddress> addrs = ni.getInetAddresses();
    	while (addrs.hasMoreElements()) {
    		InetAddress addr = addrs.nextElement();
    		String aIp = addr.getHostAddress();
    		if("127.0.0.1".equals(aIp) == true ||
    		   "0.0.0.0".equals(aIp) == true
    		)
    		{
    			// Both branches append the address, so every address of every interface, loopback
    			// included, goes into the newline-separated list.
    			ipAddressesString = ipAddressesString + aIp + "\n";
    		}
    		else
    		{
        		ipAddressesString = ipAddressesString + aIp + "\n";
    		}
    	}
	}

    String vIpList[] = ipAddressesString.split("\n");

    String ret = "";
    for(String ip:vIpList)
    {
    	if(ip.indexOf(".") != -1)
    	{
    		if(ret.compareTo("") != 0)
    		{
    			ret = ret + "/";
    		}
    		ret = ret + ip;
    	}
    }
	return ret;
}


public static void GetGlocbalIpAddrString(Context a_Context,JSimpleCallback.JSimpleCallbackString a_Act)
{
	try
	{
String url = "https://httpbin.org/get";

//GET
JHttpRequest http = new JHttpRequest(ActAndAruqActivity.m_handler);

final StringBuilder result = new StringBuilder();
// The lambda runs when the request completes; an empty body gives the callback "error", and a body
// without an "origin" line calls it not at all.
http.easyAccess(a_Context,url,result,(a_Status)->{
	try
	{
	ArrayList<String> mess = new ArrayList<String>();
	if(result.toString().compareTo("") == 0)
	{
		a_Act.CallbackJump("error");
		return;
	}




	jbaseFile.ToArray(result.toString(),mess,null);
	//"origin"の行からIPアドレスを取り出す
	int vlCount = mess.size();
	for(int vlCa = 0; vlCa < vlCount;++vlCa)
	{
	int vlP = mess.get(vlCa).indexOf("origin");
	if(vlP != -1)
	{
		String vlTekiga = mess.get(vlCa);
		// Skips past "origin" and its closing quote, then drops quotes, colons and commas and
		// trims, so a line `"origin": "<ip>",` yields just <ip>.
		vlTekiga = vlTekiga.substring( vlP + "origin".length() + 1 );
		
		vlTekiga = vlTekiga.replace("\"","");
		vlTekiga = vlTekiga.replace(":","");
		vlTekiga = vlTekiga.replace(",","");
		
		vlTekiga = vlTekiga.trim();

		a_Act.CallbackJump(vlTekiga);
		
		return;
	}
	}
	
	
	}
	catch(Throwable e){AppData.SCH2(e.toString());}
	});
	} 
		catch(Throwable e){AppData.SCH2(e.toString());}
}




}
