/*
 * Date helpers: one stamps the current time, the other joins the parts of a day/month/year string.
 */
package com.talrovan.sorteiofacil.Help;

import java.text.SimpleDateFormat;

public class DateCustom {

    public static String dataAtual (){
        long date =  System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return simpleDateFormat.format(date);
    }


    public static String mesAnoDataEscolhida (String data){
        //Pegar data e dividir , dia mes ano

        String retornoData[] = data.split("/");
        String dia = retornoData[0];
        String mes = retornoData[1];
        String ano = retornoData[2];

        // Parts join without separators, so "05/03/2024" becomes "05032024"; input with fewer than
        // two slashes throws ArrayIndexOutOfBoundsException.
        String mesAno = dia + mes + ano;
        return mesAno;
    }
}
