// Stand-in (stubs/): resultado de uma entrada no FirebaseAuth em memória; o usuário fica em getCurrentUser().
package com.google.firebase.auth;

public interface AuthResult {
}
