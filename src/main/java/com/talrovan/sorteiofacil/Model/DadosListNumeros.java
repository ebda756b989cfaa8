/*
 * Plain holder for three strings, filled either by the three-argument constructor or by the
 * setters, and read back through matching getters.
 */
package com.talrovan.sorteiofacil.Model;

public class DadosListNumeros  {

    String mostrar_data;
    String receber_Data;
    String grp;

    public DadosListNumeros(String mostrar_data, String receber_Data, String grp) {
        this.mostrar_data = mostrar_data;
        this.receber_Data = receber_Data;
        this.grp = grp;
    }

    /**
     * The empty constructor leaves all three fields null until the setters run, so any reader must
     * cope with null values.
     */
    public DadosListNumeros(){

    }

    public String getMostrar_data() {
        return mostrar_data;
    }

    public void setMostrar_data(String mostrar_data) {
        this.mostrar_data = mostrar_data;
    }

    public String getReceber_Data() {
        return receber_Data;
    }

    public void setReceber_Data(String receber_Data) {
        this.receber_Data = receber_Data;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }
}
