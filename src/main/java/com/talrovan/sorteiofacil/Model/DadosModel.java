/*
 * Writes draw results and name lists to the Firebase Realtime Database. Each save method reads the
 * current date once, creates a fresh push key and keeps it in the key field. It then writes the
 * list under a path built from the signed-in user id, that key and a label made of the group name
 * plus the month and year. A second write stores a small summary map under the same key in another
 * node, which pairs each summary with its list. The data, grupo and key fields are shared state
 * that each call overwrites.
 */
package com.talrovan.sorteiofacil.Model;

import com.google.firebase.database.DatabaseReference;
import com.talrovan.sorteiofacil.Help.ConfiguracaoFirebase;
import com.talrovan.sorteiofacil.Help.DateCustom;

import java.util.HashMap;
import java.util.List;

public class DadosModel {
     private String data;
     private String grupo;


     /**
      * Replaced by every save call, so after a save it holds the push key of the nodes just
      * written.
      */
     private String key;

     private String idUsuario;

     /**
      * Unlike the other save methods, this one does not set grupo, so setGrupo must run first;
      * otherwise string concatenation turns the null into the text "null" in both the path and the
      * label.
      */
     public void salvarListaNomes(List<String> resultadoNomes){
          // Uma só leitura do relógio: o caminho e o rótulo levam a mesma data.
          String dataAtual = DateCustom.dataAtual();
          DatabaseReference firebase = ConfiguracaoFirebase.getDatabaseReference();
          DatabaseReference resultadoNomesList = firebase.child("Dados_Lista_Nomes");
          final DatabaseReference referenceRecuperarNomes = firebase.child("Recuperar_Dados");
          //para gerar a chave automaticamente firebase
          setKey(resultadoNomesList.push().getKey());
          // The list lands at Dados_Lista_Nomes/<user>/<key>/<group month-year>, and Firebase
          // stores its elements as children indexed 0, 1, 2 and so on.
          resultadoNomesList.child(ConfiguracaoFirebase.getidUsuario())
                  .child(getKey())
                  .child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual))
                  .setValue(resultadoNomes);

          // The summary keeps the group name and full date on two lines and repeats the key inside
          // the record at Recuperar_Dados/<user>/Nome_Grupo/<key>.
          HashMap<String, Object> dataGrup = new HashMap<>();
          dataGrup.put("Nome_Grupo", getGrupo()+ "\n" + dataAtual);
          dataGrup.put("Key", getKey());
          referenceRecuperarNomes.child(ConfiguracaoFirebase.getidUsuario()).child("Nome_Grupo").child(getKey()).setValue(dataGrup);

     }

    /**
     * Sets key, data and grupo before any path is built, because every child name below reads
     * those fields through the getters.
     */
    public void salvarResultadoNumeros(List listData, String data, String grupo){
        String dataAtual = DateCustom.dataAtual();
        DatabaseReference firebase = ConfiguracaoFirebase.getDatabaseReference();

        DatabaseReference referenceResultado = firebase.child("Resultado_Numeros");

        DatabaseReference dadosListNumeros = firebase.child("Dados_Lista_Numeros");

        setKey(referenceResultado.push().getKey());
        setData(data);
        setGrupo(grupo);

        HashMap<String, Object> dataGrup = new HashMap<>();

        dataGrup.put("Data_Recebe", getGrupo() +   "\n" +  dataAtual);
        // The group-plus-month label appears twice, once above and once below the key:
        // Resultado_Numeros/<user>/Lista_Numeros/<label>/<key>/<label>.
        referenceResultado.child(ConfiguracaoFirebase.getidUsuario()).child("Lista_Numeros").child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual)).child(getKey()).child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual)).setValue(listData);

        // The summary sits under the same label and key, so each summary matches one saved list.
        dadosListNumeros.child(ConfiguracaoFirebase.getidUsuario()).child("Dados_Lista_Numeros").child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual)).child(getKey()).setValue(dataGrup);

    }



    /**
     * Follows the same pattern as the group version but writes to the individual nodes; the two
     * methods differ only in node names.
     */
    public void salvarResultadoNomesIndividual(List<String>resultadoNomes, String data, String grupo){
        String dataAtual = DateCustom.dataAtual();
        DatabaseReference firebase = ConfiguracaoFirebase.getDatabaseReference();

        DatabaseReference referenceData = firebase.child("Resultado_Nomes_Individual");
        DatabaseReference dadosResultado = firebase.child("List_Dados_Individual");

        setData(data);
        setGrupo(grupo);


        HashMap<String, Object> dataGrup = new HashMap<>();
        // Data_Recebe holds the group and date separated by a newline, and Grup holds the bare
        // group name.
        dataGrup.put("Data_Recebe", getGrupo() + "\n"+ dataAtual);
        dataGrup.put("Grup", getGrupo());

        // The key is made after the map is built, which is harmless because the map never stores
        // the key.
        setKey(referenceData.push().getKey());
        referenceData.child(ConfiguracaoFirebase.getidUsuario()).child("Dados_Lista_Nomes").child(getKey()).child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual)).setValue(resultadoNomes);

        dadosResultado.child(ConfiguracaoFirebase.getidUsuario()).child("Resultado_Nomes_Individual").child(getKey()).setValue(dataGrup);

    }

    public void salvarResultadoNomesGrupo(List<String> listaNomesGroup, String data, String grupo){
        String dataAtual = DateCustom.dataAtual();
        DatabaseReference firebase = ConfiguracaoFirebase.getDatabaseReference();

        DatabaseReference referenceData = firebase.child("Resultado_Nomes_Grupo");
        DatabaseReference dadosResultado = firebase.child("List_Dados_Grupo");

        setData(data);
        setGrupo(grupo);

        HashMap<String, Object> dataGrup = new HashMap<>();
        dataGrup.put("Data_Recebe", getGrupo() + "\n"+ dataAtual);
        dataGrup.put("Grup", getGrupo());

        setKey(referenceData.push().getKey());

        // The list is keyed by push id first and then by the group-plus-month label, at
        // Resultado_Nomes_Grupo/<user>/Dados_Lista_Nomes/<key>/<label>.
        referenceData.child(ConfiguracaoFirebase.getidUsuario()).child("Dados_Lista_Nomes").child(getKey()).child(getGrupo() + " " + DateCustom.mesAnoDataEscolhida(dataAtual)).setValue(listaNomesGroup);

        dadosResultado.child(ConfiguracaoFirebase.getidUsuario()).child("Resultado_Nomes_Grupo").child(getKey()).setValue(dataGrup);

    }



     public String getKey() {
          return key;
     }

     public void setKey(String key) {
          this.key = key;
     }

     public String getIdUsuario() {
          return idUsuario;
     }

     public void setIdUsuario(String idUsuario) {
          this.idUsuario = idUsuario;
     }

     public String getGrupo() {
          return grupo;
     }

     public void setGrupo(String grupo) {
          this.grupo = grupo;
     }

     public String getData() {
          return data;
     }

     public void setData(String data) {
          this.data = data;
     }
}
