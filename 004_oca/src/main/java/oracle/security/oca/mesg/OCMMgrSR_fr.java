/*
 * Supplies French text for the user interface, mail, log and command-line messages as a table of
 * key and value pairs that the standard Java ResourceBundle machinery reads. The class extends
 * ListResourceBundle, and the _fr suffix on its name lets ResourceBundle.getBundle pick it for a
 * French locale when given the base name without the suffix. On the first key lookup,
 * ListResourceBundle calls getContents once per bundle instance and loads each row into a hash
 * map; later lookups read only that map. A key missing from this table is then looked up in the
 * parent bundle that getBundle chains in, if there is one. Because of that, the set of keys
 * matters as much as their French wording: a key spelled differently here than in the calling code
 * will not resolve from this class.
 */
package oracle.security.oca.mesg;

import java.util.ListResourceBundle;

/**
 * Each row becomes a map entry when ListResourceBundle loads the table, and rows are stored in
 * array order. When a key appears more than once, as OCAUITableNoRevokeCert, OCAUIPublishTip and
 * OCA_POLICY_DN_MATCH_TP do, the later row replaces the earlier one. Editing only the first copy
 * of a repeated key therefore changes nothing a caller sees. While loading, ListResourceBundle
 * throws NullPointerException for a null key or value and ClassCastException for a key that is not
 * a String, so every row must be a non-null String key paired with a non-null value.
 */
public class OCMMgrSR_fr extends ListResourceBundle {
	/**
	 * Returns the shared static table itself rather than a copy, so every bundle instance of this
	 * class reads the same rows. ListResourceBundle calls it lazily and only once per instance,
	 * when the first key is looked up. Because of that, any change to the array after that load
	 * does not show up in an instance that has already been queried.
	 */
	public Object[][] getContents() {
        // The returned array must keep the two-column shape: the first column holds the String key
        // and the second holds the displayed value.
        return contents;
    }
    /**
     * Values that take arguments use {0} and {1} placeholders, and in them an apostrophe is
     * written doubled, as in n''existe, because java.text.MessageFormat turns two apostrophes into
     * one. A single apostrophe in such a pattern would open a quoted section, so the placeholders
     * after it would print literally instead of being replaced. Values without placeholders, such
     * as d'accueil, use a single apostrophe; they come out as written when read directly from the
     * bundle. Some values are left in English, such as the PEM markers and the log level names
     * ALL, INFO and ERROR. Where such a value is parsed or matched elsewhere, translating it would
     * change the text that code receives.
     */
    static final Object[][] contents = {
		// Login.Header
		{"OCAUITitle", "OracleAS Certificate Authority"},
		{"OCAUIOracleCorp", "Oracle Corporation" },

		{"OCAUIHome", "Page d'accueil"},
		{"OCAUIUserCertificates", "Certificats utilisateur"},
		{"OCAUIServerCertificates", "Certificats serveur/Certificats d'autorité de certification subordonnée"},
		{"OCAUISubCACertificates", "Certificats d'autorité de certification (CA) subordonnée"},
		{"OCAUIGlobalHelpButton", "Aide"},

		{"OCAUIGlobalGlosButton", "Glossaire"},
		{"OCAUIGlobalHomeButton", "Sommaire"},

		//			Login.NonAdmUser.Search

		{"OCAUserSearchText","Rechercher"},
		{"OCAUserSearchCertReq","Demande de certificat"},
		{"OCAUserSearchCertificate","Certificat"},
		{"OCAUserSearchRevokeReq","Demande de révocation"},
		{"OCAUserSearchID","ID / Num. série"},
		{"OCAUserCN","Nom commun"},
		{"OCAUserSearchAdvSearch","Recherche avancée"},

		//						Login.NonAdmUser.Authentication

		{"OCAUserManualAuthentication","Utiliser l'approbation/l'authentification manuelle."},
		{"OCAUserSSOAuthentication","Utilisez vos nom et mot de passe SSO (accès avec connexion unique) OracleAS"},
		{"OCAUserSSLAuthentication","Utilisez le certificat existant"},
		{"OCAUserManualAuthenticationTip","Utilisez cette option pour les paramètres utilisateur avancés."}, 
		{"OCAUserSSOAuthenticationTip","Authentification SSO."}, 
		{"OCAUserSSLAuthenticationTip","Authentification SSL."}, 
		{"OCAUICopyright","Copyright (c) 2003, 2004, Oracle Corporation. Tous droits réservés."},

		//			Enroll											
		{"OCAUserAuthManualHeader","Certificats utilisateur - Authentification manuelle"},
		{"OCAUserAuthSSLHeader","Certificats utilisateur - Authentification SSL"},
		{"OCAUserAuthSSOHeader","Certificats utilisateur - Authentification SSO"},
		{"OCAUIButtonGo","Exécuter"},
		{"OCAUIButtonSubmit","Soumettre"},
		{"OCAUIButtonAdminHome", "Administration - Page d'accueil"},
		{"OCAUIButtonReset","Rétablir"},
		{"OCAUIButtonCancel","Annuler"},
		{"OCAUIButtonEnroll","Obtenir un certificat"},
		{"OCAUIButtonCertReq","Demander un certificat"},
		{"OCAUIButtonLogoff","Déconnexion"},
		{"OCAUIButtonViewDetails","Voir détails"},

		{"OCAUIButtonRevoke","Révoquer"},
		{"OCAUIButtonReject","Rejeter"},
		{"OCAUIButtonApprove","Approuver"},				
		{"OCAUIButtonRenew","Renouveler"},
		{"OCAUIButtonImportPKCS7","Installer dans le navigateur Web"},
		{"OCAUIButtonDownloadCert","Enregistrer le certificat"},
		{"OCAUIButtonOK","OK"},
		//			Login.Admin.Home.TabPanel.CertificateManagement.ApproveDetails
		{"OCAUIButtonDownloadCACert","Enregistrer un certificat d'autorité de certification"},
		{"OCAUIButtonDownLoadCRL","Enregistrer une liste de certificats révoqués"},

		{"OCAUIButtonChangeAuth","Modifier authentification"},
		{"OCAUITextSelectionBarCert","Sélectionner un certificat et..."},
		{"OCAUITextSelectionBarReq","Sélectionner une demande et..."},

		//Login.Admin.Security.Policy.DefaultDNCompButton	
		{"OCAUIHeadDNInfo","Informations sur nom distinctif (DN)"},

		//Login.NonAdmUser.Authentication.Advanced.DNInfo
		{"OCAUIAdvancedDN","Nom distinctif (DN) avancé"},
		{"OCAUITextDNAdvTip","Entrez votre DN complet. Vous pouvez modifier l'ordre de ses composants."},					

		//						Login.NonAdmUser.Form
		{"OCAUserAuthManualFormHeader","Panneau de demande de certificat - Authentification manuelle"},
		{"OCAUserAuthSSOFormHeader","Panneau de demande de certificat - Authentification SSO"},
		{"OCAUserAuthSSLFormHeader","Panneau de demande de certificat - Authentification SSL"},

		{"OCAUserSubCAEnrollHeader","Inscription pour certificat d'autorité de certification subordonnée"},

		{"OCAUserServerEnrollHeader","Panneau de demande de certificat serveur/d'autorité de certification subordonnée"},
		{"OCAUITextDNOU","Unité organisationnelle"},
		{"OCAUITextDNO","Organisation"},

		{"OCAUITextDNL","Ville/Localité"},
		{"OCAUITextDNST","Département/Etat/Province"},
		{"OCAUITextDNC","Pays"},
		{"OCAUITextDNDC","Composant de domaine"},																

		//						Login.NonAdmUser.Form.CertificateDetails
		{"OCAUIHeadCertificateInfo","Informations sur certificat"},
		{"OCAUITextKeySize","Taille de la clé de certificat"},

		//						Login.NonAdmUser.Form.ContactInfo
		{"OCAUIHeadContactInfo","Informations sur contact"},
		{"OCAUITextContactMail","ID email"},
		{"OCAUITextContactPhNum","Numéro de téléphone"},

		//						Login.NonAdmUser.TabPanel														 
		{"OCAUIColHeadReqID","ID de demande"},	
		{"OCAUIUserDN","DN utilisateur"},	

		{"OCAUIColHeadValidFrom","Non valide avant"},
		{"OCAUIColHeanValidTo","Non valide après"},		
		{"OCAUIColHeadStatus","Statut"},

		{"OCAUIColHeadRequestDate","Date de demande"},	
		{"OCAUIColHeadRequestType","Type de demande"},
		{"OCAUIPageEnrollTip","Pour obtenir un nouveau certificat, cliquez sur \"Obtenir un certificat\""},
		{"OCAUIPageCertReqTip","Pour soumettre une demande de certificat, cliquez sur \"Demander un certificat\""},

		{"OCAUIPagePrivacyStatement","Déclaration de confidentialité"},
		{"OCAUITableHeadCertificates","Certificats"},
		{"OCAUITableHeadRequests","Demandes"},
		{"OCAUITableNoCertificates","Aucun certificat n'a été extrait."},
		{"OCAUITableNoRequests","Aucune demande n'a été extraite."},
		{"OCAUITableNoRevokeCert","Aucun certificat révoqué n'a été extrait."},
		{"OCAUITableRevokeCert","Certificats révoqués"},
		{"OCAUITableNoRevokeCert","Aucun certificat révoqué n'a été extrait."},
		{"OCAUITableRevokeCert","Certificats révoqués"},

		//						Login.NonAdmUser.Form.RevocationReason
		{"OCAUITextComments","Commentaires supplémentaires"},

		{"OCAUITipTextComments","Si vous souhaitez faire part de vos commentaires à l'administrateur, indiquez-les ici."},
		{"OCAUITextCertificateUsage","Utilisation de certificat"},
		{"OCAUINoCertificateUsage","Pas d'utilisation de certificat"},
		{"OCAUICertUsageSSL","SSL/Cryptage"},					
		{"OCAUICertUsageSSLEncSign","SSL/Cryptage/Signature"},
		{"OCAUICertUsageSSLSign","SSL/Signature"},
		{"OCAUICertSSL","SSL"},
		{"OCAUICertUsageIdentity","Identité"},
		{"OCAUICertUsageSMIMESign","Signature"},
		{"OCAUICertUsageSMIMECrypt","Cryptage"},
		{"OCAUICertUsageCodeSign","Signature de code"},
		{"OCAUICertUsageCASign","Signature de l'autorité de certification"},							
		{"OCAUITextCertValidity","Période de validité"},

		//								Login.NonAdmUser.Form.UserType.SubCA				
		{"OCAUITHeadCertReqInfo","Informations de demande de certificat"},

		{"OCAUICertVal6Months","6 mois"},
		{"OCAUICertVal1Year","1 an"},
		{"OCAUICertVal5Year","5 ans"},
		{"OCAUICertVal8Year","8 ans"},
		{"OCAUICertVal10Year","10 ans"},
		{"OCAUITextPKCS10Req","Demande PKCS#10"},

		{"OCAUITextPKCS10ReqTip","Collez la demande de certificat PKCS#10 dans cette zone de texte."},
		{"OCAUITextPathLength","Longueur de chemin"},
		{"OCAUITipPathLength","Profondeur de chemin de certification pouvant exister dans cette autorité de certification."},
		{"OCAUIHeadEnrollWebAdmin","Inscription d'administrateur Web"},

		{"OCAUIHeadAdminPassword","Mot de passe de l'administrateur OracleAS Certificate Authority"},
		{"OCAUITextAdminPassword","Mot de passe"},
		{"OCAUIHeadSearchInfo","Rechercher des informations"},

		//			Login.NonAdmUser.Search.SearchDN
		{"OCAUIHeadSearchDN","Recherche à l'aide du nom distinctif (DN)"},																
		//			Login.NonAdmUser.Search.AdvancedDN
		{"OCAUIHeadSearchAdvDN","Recherche de noms distinctifs (DN) avancés"},
		//			Login.NonAdmUser.Search.SearchRange
		{"OCAUIHeadSearchRange","Recherche de plage"},
		{"OCAUISearchLowSlNum","Numéro de série le plus bas"},
		{"OCAUISearchHighSlNum","Numéro de série le plus haut"},
		{"OCAUITipSearchLowSlNum","Laisser vierge pour une recherche sans limite inférieure"},
		{"OCAUITipSearchHighSlNum","Laisser vierge pour une recherche sans limite supérieure"},

		//		Login.Admin.Home.TabPanel.CertificateManagement.UpdateCRLButton
		{"OCAUIButtonUpdateCRL","Mettre à jour la liste des certificats révoqués"},
		{"OCAUIButtonUpdateCRLProgress","Liste des certificats révoqués en cours de mise à jour. Veuillez patienter..."},

		{"OCAUIHeadOtherInfo","Autres informations"},
		{"OCAUIHeadCertificate","Visualiser les détails : Numéro de série du certificat {0}"},
		{"OCAUICertSlNumber","Numéro de série"},

		{"OCAUICertSigAlgorithm","Algorithme de signature"},
		{"OCAUICertIssuer","Autorité émettrice"},
		{"OCAUICertValidity","Validité"},
		{"OCAUICertDateAfter","Non valide après"},
		{"OCAUICertDateBefore","Non valide avant"},

		{"OCAUICertSubject","DN du sujet"},
		{"OCAUICertSubKeyInfo","Informations clé publique sujet :"},
		{"OCAUICertAlgorithm","Algorithme"},
		{"OCAUICertExponent","Exposant"},
		{"OCAUICertBase64Cert","Certificat à encodage BASE64."},

		{"OCAUICertBeginCertificate","-----BEGIN CERTIFICATE-----"},
		{"OCAUICertEndCertificate","-----END CERTIFICATE-----"},

		//		Login.Admin.Home.TabPanel.ConfigurationManagement
		{"OCAUICertBase64CertCA","Certificat à encodage BASE64 avec chaîne de certificat d'autorité de certification au format PKCS#7"},

		//			Login.Admin.Config.TrustPoints	
		{"OCAUICertBase64CertCAList","Liste des points sécurisés au format BASE64."},

		{"OCAUICertCADN","Nom du sujet : "},
		{"OCAUIHeadCRLListing","Liste des certificats révoqués (CRL)"},
		{"OCAUICRLData","Données de liste des certificats révoqués (CRL)"},
		{"OCAUICRLIssuer","Emetteur"},
		{"OCAUICRLLastUpdate","Date de dernière mise à jour :"},
		{"OCAUICRLNextUpdate","Date de la prochaine mise à jour :"},
		{"OCAUICRLBegin","-----BEGIN CERTIFICATE REVOCATION LIST-----"},
		{"OCAUICRLEnd","-----END CERTIFICATE REVOCATION LIST-----"},
		{"OCAUICRLBase64","Liste des certificats révoqués (CRL) au format BASE64"},
		{"OCAUICorporateImageAlt","Oracle Corporation"},

		{"CRDBErrDBVersion","Version de base de données non valide."},
		{"CRDBUnsupportDBVersion","Version de base de données non prise en charge."},
		{"CRDBErrDBMetaInfo","Impossible d'obtenir les méta-informations de la base de données."},
		{"CRDBErrDBEntryNotFound", "Entrée introuvable."},	

		// 1 Start of Logging [added time]: 
		{"OCA_LOG_START_MSG",                "Démarrage de la journalisation :"}, 
		// 2 Stop of Logging [added time]: 
		{"OCA_LOG_STOP_MSG",                 "Arrêt de la journalisation :"}, 

		// 3 OCA Could not process command
		{"OCAAErrProcessCommand",              "Impossible de traiter cette commande. "}, 

		// 4 ALL Log
		{"OCA_LOG_ALL",                      "ALL"}, 

		// 5 ADMIN Logger
		{"OCA_LOG_ADMIN",                    "ADMIN"}, 

		// 6 USER Logger
		{"OCA_LOG_USER",                     "USER"}, 

		// 7 INFO Log
		{"OCA_LOG_INFO",                     "INFO"}, 

		// 8 WARNING Log
		{"OCA_LOG_WARNING",                  "WARNING"}, 

		// 9 ERROR Log
		{"OCA_LOG_ERROR",                    "ERROR"}, 

		// 10 FATAL Log
		{"OCA_LOG_FATAL",                    "FATAL"}, 

		// 11 AUDIT Log
		{"OCA_LOG_AUDIT",                    "AUDIT"}, 

		// 12 invalid Logger
		{"OCA_LOG_INVALID_LOG",              "Journaliseur non valide"}, 

		{"OCA_LOG_CLIENT_ADDRESS",           "Adresse client"}, 

		{"OCA_LOG_MESSAGE",           	 "Message"},

		{"OCA_LOG_ID",           	 "ID du journal"},

		{"OCA_LOG_DATE",           	 "Date du journal"},

		{"OCA_LOG_TYPE",           	 "Type de journal"},

		{"OCA_LOG_COMPONENT",           	 "Composant"},

		//### Text for OCA commands
		// The following text is used for OCA Commands.

		// 14 OCA Admin passwd change
		{"OCAAMsgPasswdChange",              "Mot de passe modifié."}, 

		// 15 OCA Admin Passwd no change 
		{"OCAAMsgPasswdNoChange",            "Mot de passe inchangé."}, 

		// 16 OCA WebAdmin flag set message
		{"OCAAMsgWebAdminAdd",               "Certificat d'administrateur Web ajouté."}, 

		// 17 Error 
		{"OCAAMsgError",                     "Erreur"}, 

		// 18 Warning 
		{"OCAAMsgWarning",                   "Avertissement"}, 

		// 19 Errors
		{"OCAAErrWebAdminRem",               "Certificat non disponible dans la banque des mots de passe."},

		// 19.1 no certificate is present
		{"OCAAErrWebNoCert",                 "Aucun certificat à ajouter"},

		// 20 Could not add to Pass Store 
		{"OCAAErrNoAddUser",                 "Ajout à la banque des mots de passe impossible."}, 

		{"OCAAErrPasswdExists",              "L''entrée {0} existe dans la banque des mots de passe."}, 

		{"OCAErrNotPrivUser",                "{0} n''existe pas."}, 

		{"OCAAErrEntryNotExists",            "Entrée {0} absente de la banque des mots de passe."}, 

		{"OCAAErrPasswdEmpty",               "Mot de passe utilisateur vide."}, 

		{"OCAAErrWebAdminAdd",               "Le certificat d'administrateur Web existe."}, 

		{"OCAAErrDecFail",                   "Mot de passe non valide."}, 

		// 26 Check arguments to the command.
		{"OCAAErrInvalidArg",                "Argument non valide."}, 

		// 27 Invalid command Command.
		{"OCAAErrInvalidCommand",            "Commande non valide."}, 

		{"OCAAErrCon",                       "Serveur Web arrêté."}, 

		// 29 Could not connec to database.
		{"OCAAMsgDBNull",                    "Impossible d'obtenir une connexion de base de données à partir du pool de bases de données."}, 

		//30 OCA clear interim log message repository
		{"OCAAMsgDBClear",                   "Messages de journalisation effacés du référentiel OCA."}, 

		{"OCAAErrInternal",                  "Erreur interne. Contactez l'administrateur."}, 

		{"OCAADBUrlNull",                    "La chaîne de connexion JDBC dans {0} est manquante."}, 

		{"OCAAMsgForcePrompt",               "Des demandes sont en cours de traitement. Souhaitez-vous forcer l'arrêt ?"}, 

		{"OCAAMsgOverWrite",                 "Voulez-vous écraser le wallet existant ?"}, 

		{"OCAAMsgGenCA",                     "Génération du portefeuille (wallet) de signature d'autorité de certification..."}, 

		{"OCAAMsgGenCASSL",                  "Emission du portefeuille (wallet) du serveur SSL d'autorité de certification..."}, 

		{"OCAAMsgInstallSubCA",              "Installation du portefeuille (wallet) d'autorité de certification subordonnée..."}, 

		{"OCAAMsgChangeOCAAdminPasswd",      "Changement du mot de passe de l'administrateur OCA..."}, 

		{"OCAAMsgInstallCASSL",              "Installation du wallet serveur SSL CA..."}, 

		{"OCAAMsgDone",                      "Terminé."}, 

		{"OCAAMsgCASMIMEDN",                 "Certificat SMIME d'autorité de certification"}, 

		{"OCAAMsgSSOSSLStore",               "Générer un portefeuille (wallet) SSO en employant la commande \"{0}\" en tant qu''utilisateur racine."}, 

		{"OCAAMsgPKCS12SSLStore",            "Wallet serveur enregistré"}, 

		{"OCAAMsgStopManually",              "Des demandes sont en cours de traitement. Essayez un arrêt manuel."}, 

		{"OCAAMsgCAKey",                     "Taille de clé (512/768/1024/2048/4096)"}, 

		{"OCAAMsgSSLKey",                    "Taille de clé (512/768/1024/2048)"}, 

		{"OCAAMsgLocPrompt",                 "Saisir l'emplacement du wallet"}, 

		{"OCAAMsgDays",                      "jours"}, 

		{"OCAAMsgMandatory",                 "obligatoire"}, 

		{"OCAAMsgDefault",                   "Valeur par défaut : {0}"}, 

		{"OCAAMsgCAPasswd",                  "Mot de passe de wallet CA"}, 

		{"OCAAMsgCASSLPasswd",               "Mot de passe de wallet serveur SSL CA"}, 

		{"OCAAMsgLDAPSSLPasswd",             "Mot de passe de wallet serveur LDAP"}, 

		{"OCAAMsgSMIMEPasswd",               "Mot de passe du portefeuille (wallet) SMIME de l'autorité de certification"}, 

		{"OCAAMsgWalletPasswd",              "Mot de passe de wallet"}, 

		{"OCAAMsgAlreadyStarted",            "Le service OCA est en cours d'exécution."}, 

		{"OCAAMsgAlreadyStopped",            "Le service OCA n'est pas en cours d'exécution."}, 

		{"OCAMsgStarted",                    "Le service OCA est démarré."}, 

		{"OCAMsgReStarted",                  "Le service OCA est redémarré."}, 

		{"OCAErrNotStarted",                 "Le service OCA n'est pas démarré."}, 

		{"OCAMsgStopped",                    "Le service OCA est arrêté."}, 

		{"OCAErrConsOpen",                   "Des demandes sont en cours de traitement. Essayez un arrêt forcé."}, 

		{"OCAErrStopped",                    "Le service OCA n'est pas arrêté."}, 

		{"OCAErrInvalidSSLWallet",           "Wallet SSL CA non valide."}, 

		{"OCAErrPasswdMatch",                "Non-concordance de mots de passe"}, 

		{"OCAAMsgSetPasswd",                 "Changer le mot de passe de l'administrateur OCA (mot de passe de signature de l'autorité de certification), du portefeuille (wallet) du serveur SSL d'autorité de certification, du référentiel OCA ou du portefeuille (wallet) LDAP."}, 

		{"OCAAMsgUsage",                     "Utilisation"}, 

		{"OCAAMsgPurpose",                   "Objectif"}, 

		{"OCAAMsgStartPool",                 "Démarrer le service OCA."}, 

		{"OCAAMsgStopPool",                  "Arrêter le service OCA."}, 

		{"OCAAMsgOCAStatus",                 "Obtenir le statut du service OCA."}, 

		{"OCAAMsgGenCert",                   "Générer un portefeuille (wallet) CA, LDAP, SMIME d'autorité de certification ou de serveur SSL d'autorité de certification."}, 

		{"OCAAMsgInstallCert",               "Installer un portefeuille (wallet) pour l'autorité de certification subordonnée."}, 

		{"OCAAMsgRevokeCACert",              "Révoquer le certificat de signature de l'autorité de certification ou le certificat d'administrateur Web. La révocation d'un certificat d'autorité de certification peut affecter l'ensemble de l'infrastructure PKI. Lisez attentivement la documentation OCA avant d'effectuer cette opération."}, 

		{"OCAAMsgConverCert",                "Convertir le portefeuille (wallet) PKCS12 au format SSO. Si vous n'indiquez pas le chemin de ce portefeuille, celui du portefeuille SSL de l'autorité de certification OCA sera utilisé."}, 

		{"OCAAMsgRenewCert",                 "Cette commande permet à l'administrateur OCA de renouveler le portefeuille de signature de l'autorité de certification/SSL d'autorité de certification/LDAP/SMIME d'autorité de certification/d'administrateur Web ; elle demandera à l'utilisateur d'indiquer une nouvelle période de validité en jours."}, 

		{"OCAAMsgClearLog",                  "Supprimer un journal ou un enregistrement de trace existant d'OCA ou ADMIN."}, 

		{"OCAAMsgUpdateSchema",              "Met à jour les informations de connexion dans le fichier de configuration OCA {0} du référentiel OID (Oracle Internet Directory)."}, 

		{"OCAAMsgUpdateOIDSSO",              "Réassocier OCA aux nouveaux serveurs OID et SSO."}, 

		{"OCAAMsgUpdateDBUsage",             "Réassocier OCA à la nouvelle BdD."}, 

		{"OCAAMsgUpdateOIDUsage",            "Réassocier OCA au nouvel annuaire OID."}, 
		{"OCAAMsgDBReassoSuccess",           "Réassociation de la BdD réussie."},

		{"OCAAMsgDBValidation",              "Validations de la réassociation de la BdD terminées."},

		{"OCAAMsgOIDSSOReassoSuccess",       "Réassociation SSO/OID réussie."},
		{"OCAAMsgOIDValidation",             "Validations de la réassociation d'OID et de SSO terminées."},

		{"OCAAMsgOIDConFail",                "Echec de la connexion OID."},

		{"OCAAMsgLinkSSO",                   "Inscrire OCA auprès de SSO pour afficher la demande de certificat à chaque utilisateur SSO sans certificat."}, 

		{"OCAAMsgUnLinkSSO",                 "Annuler l'inscription d'OCA auprès de SSO ; la demande de certificat ne sera pas affichée pour les utilisateurs SSO."}, 

		{"OCAAMsgUnLinkSSOSuccess",          "Inscription d'OCA auprès de SSO annulée ; demande de certificat non affichée pour les utilisateurs SSO."}, 

		{"OCAAMsgLinkSSOSuccess",            "OCA inscrit auprès de SSO ; demande de certificat affichée pour chaque utilisateur SSO sans certificat."}, 

		{"OCAAMsgSet",                       "Activer/Désactiver le journal/la trace pour OCA/ADMIN"},

		{"OCAAErrOcactlUsage",               "Commande non valide. Pour obtenir de l'aide sur l'outil ocactl, utilisez [ocactl help]"}, 

		{"OCAAMsgCommandUsage",              "Pour obtenir de l'aide sur une commande spécifique, utilisez [ocactl help <commande>]"}, 

		{"OCAAErrCommandUsage",              "Arguments non valides. Pour obtenir de l''aide sur cette commande, utilisez [ocactl help {0}]"}, 


		{"OCAAMSG_RELEASE_NUMBER",           "OracleAS Certificate Authority 10g (10.1.2)"},

		{"OCAAMsgDN",                        "Nom distinctif (DN)"},

		{"OCAMsgCanNotProcessRequest",       "Impossible de traiter la demande"},
		{"OCAAMsgXMLUpdated",                "Les informations de configuration OCA ont été modifiées."},
		{"OCAAMsgSchemaUpdated",             "Les informations de connexion OCA du fichier {0} ont été modifiées."},
		{"OCAAMsgRestartOCA",                "Pour que les modifications soient prises en compte, redémarrez OCA."},

		{"OCAAMsgJAZNInstalled",             "La configuration JAZN d'OCA a été installée."},

		{"OCAAMsgPasswdStoreCreated",        "Banque des mots de passe créée."},

		{"OCAAMsgPasswdStoreExists",         "La banque des mots de passe existe."},

		{"OCAAMsgSetWebFlag",                "Le certificat d'administrateur Web OCA a été enlevé."},

		{"OCAAMsgCaCertRevoked",             "Le certificat de signature OCA a été révoqué."},

		{"OCAAMsgWebAdminCertRevoked",       "Le certificat d'administrateur Web OCA a été révoqué."},

		{"OCAAMsgCaCertAlreadyRevoked",      "Le certificat de signature OCA a déjà été révoqué. "},

		{"OCAAMsgWebAdminAlreadyRevoked",    "L'administrateur Web OCA a déjà été révoqué."},

		{"OCAAMsgCaCertRevokedFailed",       "Erreur : impossible de révoquer le certificat de signature OCA"},

		{"OCAAMsgNoSetWebFlag",              "Le certificat d'administrateur Web OCA n'a pas été enlevé."},

		{"OCAAMsgOldPasswd",                 "Ancien mot de passe"},

		{"OCAAMsgNewPasswd",                 "Nouveau mot de passe"},

		{"OCAAMsgConfirmPasswd",             "Confirmer le mot de passe"},

		{"OCAAMsgAuthFailed",                " Echec de l'authentification."},

		{"OCAAMsgInvalidActions",            " Cette opération n'est pas autorisée."},

		{"OCAAMsgCACertInvalid",             "Le certificat de signature de l'autorité de certification n'est pas valide."},

		{"OCAAMsgInvalidPasswd",             "Mot de passe de portefeuille (wallet) non valide"},

		{"OCAMAUserName",                    "Nom utilisateur"},

		{"OCAADBErr",                        "Erreur de base de données"}, 

		{"OCAAErrInvalidKey",               "Taille de clé non valide."},

		{"OCAAErrInvalidValidity",           "Date de validité non valide."},

		{"OCAAErrInvalidPathLen",            "Longueur de chemin non valide."},

		{"OCAAErrGenWallet",                 "Wallet non généré."},

		{"OCAAErrInsWallet",                 "Wallet non installé."},

		{"OCAAMsgPathLen",		     "Pour que la longueur du chemin soit illimitée, entrez 'null'."},

		{"OCAAErrInvalidDir",                "{0} n''est pas un annuaire"},

		{"OCAAErrCAWallet",                  "Le wallet n'est pas un wallet de signature d'autorité de certification."},

		{"OCAAErrPasswdStore",               "Banque des mots de passe absente."},

		{"OCAAErrCAWalletNotFound",          "Portefeuille (wallet) de l'autorité de certification absent."},

		{"OCAAErrClear",                     "Impossible d'effacer le journal/la trace."},

		{"OCAAMsgClear",                     "{0} effacé."},

		{"OCAAErrLDAPFlag",                  "Donnez à l'indicateur LDAP la valeur ON ou OFF."},

		{"OCAAErrInvalidOCAPassword",        "Le mot de passe doit comporter au moins 8 caractères (lettres et chiffres)."},																											   

		{"OCAAErrSSOFileNotFound",           "Wallet introuvable dans le chemin indiqué."},

		{"OCAAErrRenewWalletNotFound",       "Portefeuille (wallet) introuvable pour le renouvellement."},

		{"OCAAErrRenewCertNotFound",         "Certificat introuvable pour le renouvellement."},

		{"OCAAMsgGenSSOSuccess",             "Génération SSO réussie. Vérifiez l''annuaire {0}."},

		{"OCAAMsgImportSubCAWallet",         "Utilisez l'outil d'administration OCA en mode ligne de commande pour installer le portefeuille (wallet) de l'autorité de certification subordonnée à partir d'un élément tiers. "},

		{"OCAAMsgPasswdResynch",             "Mot de passe OID et mot de passe de la BdD resynchronisés"},

		{"OCAAErrWrongDBArgs",                "Format de chaîne de connexion de BdD non reconnu renvoyé à partir de l'API d'accès au référentiel."},

		{"OCAAMsgTypeDBArgs",                "Réessayez et indiquez la valeur de -host, -port, -sid dans les paramètres de ligne de commande."},

		{"OCAAMsgResetDBPasswd",             "Réinitialisez le mot de passe de la BdD avec le mot de passe de la BdD OID."},

		{"OCAXMLUtilSpaceFnd",		     "Un espace a été trouvé dans le nom de règle {0}."},

		{"OCAXMLUtilRuleRepeat",		     "Répétition d''un nom de règle sous {0}."},

		{"OCAXMLUtilNoDetail",		     "Il n''y a pas de détails pour le nom de règle \"{0}\"."},

		{"OCAXMLUtilValueType",		     "La valeur du paramètre \"{0}\" n''est pas identique au type de données indiqué."},

		{"OCAXMLUtilInvalidDefault",	     "La valeur par défaut du paramètre \"{0}\" n''est pas valide."},

		{"OCAXMLUtilDuplicateParam",	     "Paramètres en double sous \"{0}\"."},

		{"OCAXMLUtilInvalidPredicate",	     "Prédicat \"{0}\" non valide pour la règle \"{0}\"."},

		{"OCAXMLUtilKeyNotFound",		"Balise indiquée introuvable dans le fichier de configuration."},

		{"OCAXMLInvalidValue",		    "Le noeud indiqué n'existe pas."},

		{"OCAXMLUtilInvalidPredValue",	"Valeur non valide pour le prédicat \"{0}\"."},

		{"OCACErrorDBKeyNotFound",           "Clé introuvable dans la base de données"},

		{"OCACRequesWithID",                 "Demande avec ID "},

		{"OCACNotFound",                     "{0} introuvable"},

		{"OCACRequestCertified",             "Cette demande a déjà été certifiée"},

		{"OCACRequestPending",               "Cette demande de certificat n'est pas en attente."},

		{"NoMoreSubCaAllowed",               "Cette autorité de certification ne peut pas signer une autre autorité de certification subordonnée (longueur de chemin égale à zéro)"},

		{"PathLenIsTooLong",                 "La longueur du chemin d'une autorité de certification subordonnée doit être inférieure à celle de l'autorité de certification en cours."},

		{"FailedToResetPassword",            "Echec de la réinitialisation du mot de passe de la BdD OCA."},
// Policy Processor           -------- Start
		{"OCA_POLICY_PROCESSOR",             "Processeur de règle"},

		{"OCA_POLICY_GENERIC_ERROR",         "Erreur du processeur de règles."},

		{"OCA_POLICY_INVALID_KEY_ALGORITHM",               "Algorithme de clé non valide."},

		{"OCA_POLICY_INVALID_KEY_SIZE",               "Taille de clé non valide."},

		{"OCA_POLICY_INVALID_VALIDITY",               "Période de validité non valide."},

		{"OCA_POLICY_INVALID_PATH_LEN",               "La longueur de chemin demandée excède celle du certificat d'autorité de certification."},

		{"OCA_POLICY_INVALID_VALIDITY_CA",               "La période de validité demandée excède celle du certificat d'autorité de certification."},

		{"OCA_POLICY_INVALID_DN",               "Nom distinctif (DN) non valide."},

		{"OCA_POLICY_INVALID_PRED_TYPE",               "TYPE non valide dans l'expression de prédicat."},

		{"OCA_POLICY_INVALID_PRED_USAGE",               "SYNTAXE non valide dans l'expression de prédicat."},

		{"OCA_POLICY_INVALID_PRED_DN",               "Format de DN non valide dans l'expression de prédicat."},

		{"OCA_POLICY_INVALID_PRED",               "{0} est un prédicat non valide."},

		{"OCA_POLICY_INVALID_OPERATOR",               "Opérateur {0} non valide."},

		{"OCA_POLICY_INVALID_MESSAGE_TYPE",               "Type de message d'erreur non valide."},

		{"OCA_POLICY_PLUGIN_NOT_FOUND",               "Echec du chargement du module d''extension de règle {0}."},

		{"OCA_POLICY_ALLOWABLE_ERROR",               "{0} ne fait pas partie des valeurs autorisées."},

		{"OCA_POLICY_PARAM_KEY_ALGO",		       "Algorithme de clé"},

		{"OCA_POLICY_PARAM_KEY_SIZE",		       "Taille de clé"},

		{"OCA_PARAM_VALIDITY_PERIOD",		       "Période de validité"},

		{"OCA_POLICY_CERT_REVOKE_ERROR",	       "Le certificat est arrivé à expiration. Révocation impossible."},

		{"OCAUIFormCertReqID",               "Votre demande de certificat a été acceptée. L'administrateur va vous contacter pour l'émission du certificat."},

		{"OCAUIFormCertReqID1",             "L''ID de votre demande est \"{0}\"."},

		{"OCAUIFormCertReqID2",			       "Utilisez-le pour faire référence à la demande ultérieurement."},

		{"OCAUIFormCertRevConf",               "Le certificat a été révoqué avec succès."},

		{"OCAUIFormCertRenewConf",               "Le certificat a été renouvelé avec succès."},

		{"OCAUIFormCertRenewConf1",             "Le numéro de série du certificat renouvelé est le \"{0}\"."},

		{"OCAUIMenuAdmConfigManage",		"Gestion des configurations"},

		{"OCAUIMenuAdmViewLogs",	"Visualiser les journaux"},

		{"OCAUIMenuAdmViewLogsTip",	"Utilisez ce panneau pour visualiser les messages du journal des erreurs."},

		{"OCAUIAdminTabText",                "Gestion des certificats"},

		{"OCAUIBootStrapNotInit",          "L'application OracleAS Certificate Authority n'est pas démarrée. Utilisez l'outil d'administration en mode ligne de commande (ocactl) pour la démarrer."},
		{"OCAUIBootStrapUserInit",	"L'application OracleAS Certificate Authority n'est pas démarrée. Contactez l'administrateur."},

		{"OCAUIAdvSearchCertReqStat", "Statut de demande"},
		{"OCAUIAdvSearchCertStat", "Statut du certificat"},
		{"OCAUIAdvSrchHeadCertReq", "Rechercher de demandes de certificat à l'aide des statuts de demande"},
		{"OCAUIAdvSrchHeadCert", "Rechercher des certificats à l'aide de leur statut"},
		{"OCAUIAdvSrchHeadDN", "Rechercher par nom distinctif (DN)"},
		{"OCAUIAdvSrchHeadAdvDN", "Recherche à l'aide des noms distinctifs (DN) avancés"},
		{"OCAUIAdvSrchHeadRange", "Rechercher par plage de numéros de série/d'ID de demande"},

		{"OCAUIAdminAcceptCR", "La demande de certificat a été approuvée."},
		{"OCAUIAdminAcceptCR1", "Le numéro de série du certificat émis est le \"{0}\"."},
		{"OCAUICertReqUnknown", "Inconnue"},
		{"OCAUICertReqPending", "En attente"},
		{"OCAUICertReqInProcess", "En cours de traitement"},
		{"OCAUICertReqApproved", "Approuvée"},
		{"OCAUICertReqRejected", "Rejetée"},
		{"OCAUICertReqCertified", "Certifiée"},
		{"OCAUICertValid", "Valide"},
		{"OCAUICertInValid", "Non valide"},
		{"OCAUICertReqRevoked", "Révoquée"},
		{"OCAUICertReqExpired", "Arrivée à expiration"},
		{"OCAUICertReqHold", "En attente"},
		{"OCAUITipContactMailPhone", "L'ID email ou le numéro de téléphone est obligatoire."},

		{"OCAUITextDNEmail", "Adresse email"},

		{"OCAUIHeadCertRequestApproval", "Approbation de demande de certificat"},

		{"OCAUIHeadCertRequestDetails", "Détails de la demande de certificat"},

		{"OCAUIHeadCertRequestRejection", "Rejet de demande de certificat"},

		{"OCAUIHeadUpdateCRL", "Mise à jour de la liste des certificats révoqués (CRL)"},

		{"OCAUISubHeadUpdateCRL", "Détails de liste des certificats révoqués (CRL)"},		

		{"OCAUITextCRLNextDate", "Validité de liste des certificats révoqués (CRL)"},

		{"OCAUITextCRLNextDateTip", "Saisissez la validité de la liste des certificats révoqués (CRL) exprimée en nombre de jours."},

		{"OCAUITextCRLAlgorithm", "Algorithme de signature"},

		{"OCAUITextRevokeConfirm", "Le certificat indiqué ci-après va être révoqué. Sélectionnez la cause de la révocation du certificat et cliquez sur OK."},

		{"OCAUITextRenewConfirm", "Le certificat suivant sera renouvelé. Indiquez la nouvelle période de validité, puis cliquez sur OK."},

		{"OCAUIAdminRejectCR", "La demande de certificat a été rejetée avec succès."},

		{"OCAUICRLBrowserImport", "Installer la liste des certificats révoqués dans le navigateur Web"},

		{"OCAUICRLBinaryForm", "Enregistrer la liste des certificats révoqués sur disque au format binaire"},

		{"OCAUICRLBASE64Form", "Enregistrer la liste des certificats révoqués sur disque au format BASE64"},

		{"OCAUICRLUpdated", "La liste des certificats révoqués (CRL) a été mise à jour avec succès."},

		{"OCAUIHeadUserAuthType", "Authentification"},

		{"OCAUITextUserAuthText", "Sélectionnez la méthode de vérification de votre identité."},

		{"OCAUIUserManAuthTip", "Utilisez ce panneau pour rechercher des certificats ou des demandes de certificat, ou pour demander un certificat."},

		{"OCAUITextUserEnrollTip", "Lors de la soumission, le panneau permettant de générer la clé privée apparaît. Cliquez sur OK. Vous pouvez être invité à indiquer un mot de passe pour le navigateur."},

		{"OCAUITipUserEnrollMan", "Utilisez ce panneau pour demander un certificat."},

		{"OCAUITipUserEnrollSSO", "Utilisez ce panneau pour demander un certificat pour un utilisateur SSO."},

		{"OCAUITipUserEnrollSSL", "Utilisez ce panneau pour demander un certificat pour un utilisateur SSL."},

		{"OCAUserServerEnrollHeaderTip", "Utilisez ce panneau pour demander des certificats serveur/certificats d'autorité de certification subordonnée."},

		{"OCAUIAuthUserCertDisplay", "Informations sur le certificat approuvé"},

		{"OCAUIAuthUserCertDisplayTip", "Votre certificat a été émis. Cliquez sur Installer dans le navigateur Web pour placer le certificat dans votre navigateur Web."},

		{"OCAUIIncorrectDNFormat", "Le format du DN est incorrect ! Entrez un DN au format suivant : CN=votreNom,O=votreOrganisation,C=votrePays"},

		{"OCAUITipServerTableHeader", "Utilisez ce panneau pour rechercher un certificat ou des demandes de certificat, ou pour demander un certificat serveur/certificat d'autorité de certification subordonnée."},

		{"OCAUIUserHomeText01", "Bienvenue dans les pages utilisateur d'OracleAS Certificate Authority"},
		{"OCAUIUserHomeText02", "Utilisez ce site pour"},
		{"OCAUIUserHomeText03", "rechercher un certificat ou une demande de certificat"},
		{"OCAUIUserHomeText04", "installer le certificat d'autorité de certification dans votre navigateur Web"},
		{"OCAUIUserHomeText05", "installer la liste des certificats révoqués dans votre navigateur Web"},
		{"OCAUIUserHomeText06", "Les onglets correspondent aux différents groupes de tâches utilisateur OracleAS Certificate Authority :"},
		{"OCAUIUserHomeText07", "L'onglet Certificats utilisateur vous permet de créer, de renouveler ou de révoquer vos certificats à l'aide des informations d'identification et de connexion SSO (accès avec connexion unique) ou de vos certificats existants. Vous pouvez également soumettre des demandes de certificat pour approbation par l'administrateur."},
		{"OCAUIUserHomeText08", "L'onglet des certificats serveur/d'autorité de certification subordonnée vous permet de demander, de rechercher ou d'installer des certificats destinés aux serveurs et aux autorités de certification subordonnées."},
		{"OCAUIUserHomeText09", "enregistrer le certificat d'autorité de certification dans votre système de fichiers"},
		{"OCAUIUserHomeText10", "enregistrer les listes des certificats révoqués dans votre système de fichiers"},
		{"OCAUIUserHomeText11", "Oracle Wallet Manager ou administrateurs de serveur Web"},

		{"OCAUIUserHomeText13", "installer le certificat d'autorité de certification dans votre navigateur Web"},
		{"OCAUIUserHomeText14", "installer les listes des certificats révoqués dans votre navigateur Web"},
		{"OCAUIUserHomeText15", "demander, renouveler ou révoquer vos certificats"},
		{"OCAUIUserHomeClick", "cliquez ici"},

		{"OCAUIWelcomeClick", "Cliquez ici"},
		{"OCAUIHere", "ici"},
		{"OCAUISSOText01", "Cette autorité de certification génère des certificats numériques, qui renforcent la sécurité"},
		{"OCAUISSOText02", "lorsque vous vous connectez à des sites internes ou externes, à des sites Web sur Internet ou à des applications,"},
		{"OCAUISSOText03", "et qui vous permettent également de signer ou de crypter des messages numériques."},
		{"OCAUISSOText04", "Si vous cliquez sur le lien ci-dessous, vous accéderez à un panneau"},
		{"OCAUISSOText05", "qui vous permet d'obtenir votre propre certificat."},

//ADMIN WELCOME Page
		{"OCAUIAdminWelcomeText01", "Bienvenue dans OracleAS Certificate Authority"},
		{"OCAUIAdminWelcomeText02", "Vous avez installé et démarré OracleAS Certificate Authority avec succès."},
		{"OCAUIAdminWelcomeText03", "Pour gérer OracleAS Certificate Authority, vous devez disposer d'un certificat. Vous trouverez sur la page suivante un formulaire d'inscription qui vous guidera tout au long du processus d'inscription du certificat."},
		{"OCAUIAdminWelcomeText04", "Entrez les informations appropriées dans les champs fournis. Remarque : vous devez entrer des informations dans tous les champs signalés par un astérisque (*)."},
		{"OCAUIAdminWelcomeText05", "pour afficher le formulaire d'inscription."},
		{"OCAUIAdminWelcomeText06", "Si vous avez besoin d'aide pour remplir ce formulaire, cliquez sur l'icône d'aide dans le coin supérieur droit de la page du formulaire d'inscription."},

		{"OCAUITipCertKeySize", "Sélectionnez la taille de la clé de certificat à générer. L'efficacité de la clé est proportionnelle à sa taille."},
		{"OCAUIGetCert", "Pour obtenir un certificat, cliquez"},
		{"OCAUITextCertRequestType", "Type de certificat"},
		{"OCAUITextWebAdminExist", "Le certificat d'administrateur Web existe déjà. Révoquez l'ancien certificat avant d'en demander un nouveau."},
		{"OCAUITextKeyComp", "Compromis de clé"},
		{"OCAUITextAffChng", "Modification d'affiliation"},
		{"OCAUITextCAComp", "Compromis d'autorité de certification"},
		{"OCAUITextCertHold", "Certificat suspendu"},
		{"OCAUITextCesOfOp", "Fin de l'opération"},
		{"OCAUITextRemFromCRL", "Enlever de la liste des certificats révoqués"},
		{"OCAUITextSuperseded", "Remplacé"},
		{"OCAUITextUnSpecified", "Non indiqué"},
		{"OCAUIColHeadRevReason", "Motif de révocation"},
		{"OCAUIColHeadRevDate", "Date de révocation"},
		{"OCAUIColHeadRenew", "Renouveler un certificat"},
		{"OCAUIColHeadRenewValidity", "Renouveler la validité"},
		{"OCAUIButtonRefresh", "Régénérer"},
		{"OCAUIPKCS10BadFormat", "Le format de la demande de certificat est incorrect"},
		{"OCAUIErrorNoSSL", "Vous n'êtes pas connecté en tant qu'utilisateur SSL. Vérifiez que vous disposez d'un certificat SSL valide."},
		{"OCAUIErrorNoSSO", "Vous ne vous êtes pas encore connecté en tant qu'utilisateur SSO. Assurez-vous d'avoir un nom et un mot de passe utilisateur SSO valides."},
		{"OCAUIErrorCertRevoked", "Votre certificat a été révoqué."},
		{"OCAUIErrorCertInvalid", "Votre certificat n'est pas valide."},
		{"OCAUIErrorJaznAuthFailed", "Vous n'êtes pas autorisé à effectuer cette opération. (Echec de l'autorisation JAZN)"},
		{"OCAUIErrorNotLogged", "L'utilisateur n'est pas encore connecté. (Le DN utilisateur de la session n'existe pas)"},
		{"OCAUIErrorCACertNotAllowed", "Un utilisateur en libre-service ne doit pas manipuler le certificat de signature de l'autorité de certification"},
		{"OCAUIErrorNoDNinRequest", "Aucun DN associé à la demande en libre-service"},
		{"OCAUIErrorDNnotMatched", "Le DN de l'utilisateur en libre-service n'a pas été mis en correspondance avec le DN de la demande"},
		{"OCAUIErrorUserCertNotExist", "Le certificat de l'utilisateur SSL en cours de connexion n'existe pas dans le référentiel OCA"},
		{"OCAUIErrorCAcertRev", "Pour révoquer le certificat de signature de l'autorité de certification, arrêtez d'abord OCA, puis utilisez l'outil ocactl."},
		{"OCAUIGlobalCPSButton", "Directive"},
		{"OCAUICertKeySize", "Taille de clé :"},
		{"OCAUITextKeySizeIE", "Fournisseur de service cryptographique"},
		{"OCALAdmAction", "L'administrateur Web OCA "},
		{"OCALAdmWrongPass", "est un mot de passe incorrect"},
		{"OCALAdmAlreadyEnrolled", "s'inscrit, alors qu'il est déjà inscrit"},
		{"OCALAdmEnrolled", "s'est inscrit"},
		{"OCALAdmRevoked", "s'est révoqué"},
		{"OCALAdmCertNotExist", " se révoque, mais ne dispose d'aucun certificat dans la banque des mots de passe"},
		{"OCALSelfUser", "L'utilisateur en libre-service "},
		{"OCALSubmitRequest", " a soumis une demande de certificat "},
		{"OCALSubmitRequestFailed", " n'a pas pu soumettre de demande de certificat "},
		{"OCALGotCert", " a obtenu un certificat "},
		{"OCALRevokeCert", " a révoqué un certificat "},
		{"OCALRenewCert", " a renouvelé un certificat "},
		{"OCALRevokeCertFailed", " n'a pas pu révoquer de certificat "},
		{"OCALRenewCertFailed", " n'a pas pu renouveler un certificat "},
		{"OCALGetCertFailed", " n'a pas pu obtenir de certificat"},
		{"OCALAdmIssue", "L'administrateur Web OCA a émis un certificat doté du numéro de série "},
		{"OCALAdmForUser", " pour l'utilisateur "},
		{"OCALAdmIssueFailed", "L'administrateur Web OCA n'a pas pu émettre de certificat pour la demande "},
		{"OCALAdmReject", "L'administrateur Web OCA a rejeté une demande de certificat "},
		{"OCALAdmRejectFailed", "L'administrateur Web OCA n'a pas pu rejeter de demande de certificat "},
		{"OCALAdmIssuedCRL", "L'administrateur Web OCA a émis la liste des certificats révoqués "},
		{"OCALAdmIssuedCRLFailed", "L'administrateur Web OCA n'a pas pu émettre la liste des certificats révoqués "},
		{"OCAUIHeadAdvancedScreen","Ecran Avancé"},
		{"OCAUITipAdvancedScreen","Utilisez ce panneau pour effectuer une recherche sur la base de critères plus complexes. Pour ce faire, choisissez l'une des options suivantes."},
		{"OCAUIButtonAdvancedCert","Avancé"},
		{"OCAUIHeadCertificateAdv","Détails du certificat de l'autorité de certification"},

		{"OCAUIIEEnrollTip","Ne cliquez qu'une seule fois sur Soumettre. Votre demande de certificat sera examinée par l'administrateur. Vous serez prévenu si un certificat est émis."},

		{"OCAUIAdminHomeText01", "Bienvenue dans les pages d'administration d'OracleAS Certificate Authority"},
		{"OCAUIAdminHomeText03", "approuver les demandes de certificat"},
		{"OCAUIAdminHomeText04", "rechercher le certificat ou la demande de certificat"},
		{"OCAUIAdminHomeText05", "mettre à jour les listes des certificats révoqués"},
		{"OCAUIAdminHomeText11", "rechercher et visualiser les messages de journalisation"},
		{"OCAUIAdminHomeTextConfigure", "configurer votre autorité de certification"},
		{"OCAUIAdminHomeText06", "Les onglets correspondent aux différents groupes de tâches d'administration OracleAS Certificate Authority :"},
		{"OCAUIAdminHomeText07", "L'onglet Gestion des certificats vous permet de gérer vos certificats, demandes de certification et listes des certificats révoqués."},
		{"OCAUIAdminHomeText08", "L'onglet Gestion des configurations vous permet de paramétrer les notifications, les alertes et la génération de listes de certificats révoqués, et de gérer les règles relatives aux certificats."},
		{"OCAUIAdminHomeText09", "L'onglet Visualiser les journaux vous permet de rechercher des journaux."},
		{"OCAUIAdminHomeText10", "Approuver, rejeter ou révoquer des certificats"},

		// DATE Validation Messages
		{"OCACAValStartCAStart",	     "La date Début de validité ne peut pas être antérieure à la date de validité de l'autorité de certification."},
		{"OCACAValEndCAStart",		    "La date Fin de validité ne peut pas être antérieure à la date de validité de l'autorité de certification."},
		{"OCACAValStartCAEnd",		    "La date Début de validité ne peut pas être postérieure à la date de validité de l'autorité de certification."},
		{"OCACAValEndCAEnd",		    "La date Fin de validité ne peut pas être postérieure à la date de validité de l'autorité de certification."},
		{"OCACAValStartValEnd",		    "La date Fin de validité ne peut pas être antérieure à la date de début de validité."},
		{"OCAMailRequestAcc",	        "La demande de certificat a été acceptée et est en attente d''approbation par l''administrateur. Pour référence, l''ID de demande est {0}"},

		{"OCAMailRequestAccSub",	"OCA : confirmation de l'acceptation de la demande de certificat."},

		{"OCAMailRequestQueueAlert","Les demandes de certificat doivent être approuvées. Taille en cours de la file d''attente en suspens : {0}"},

		{"OCAMailRequestQueueAlertSub","OCA : alerte pour la taille de la file d'attente des demandes en suspens."},

		{"OCAMailRequestApp", "La demande de certificat {0} a été approuvée. Le numéro de série du certificat émis est le {1}"},

		{"OCAMailRequestAppSub", "OCA : demande de certificat approuvée."},

		{"OCAMailRequestRej", "La demande de certificat {0} a été rejetée. Pour plus d''informations, contactez l''administrateur."},

		{"OCAMailRequestRejSub", "OCA : demande de certificat rejetée."},

		{"OCAMailCRLAutoGenFail","Echec de la génération automatique de la liste des certificats révoqués (CRL). Pour plus d'informations, consultez les fichiers journaux OCA."},

		{"OCAMailCRLAutoGenFailSub","OCA : alerte d'échec de la génération automatique de la liste des certificats révoqués (CRL)"},

		{"OCAMailSMTPRequired","Le serveur SMTP est requis pour l'envoi de messages."},

		{"OCAMailBodyRequired","La saisie du corps du message est obligatoire."},

		{"OCAMailSenderAddrRequired","L'adresse email des expéditeurs est obligatoire."},

		{"OCAMailReceiverAddrRequired","La saisie de l'adresse du destinataire est obligatoire."},

		{"OCAMailSignWalletMissing","Le portefeuille (wallet) SMIME de l'autorité de certification n'est pas disponible. Signature impossible."},

		{"OCAMailInvalidAddress","Adresse non valide. Impossible d'envoyer le message."},

		{"OCAMailInvalidMessageForm","Format de message non valide. Impossible d'envoyer le message."},

		{"OCAMailInvalidCerificate","Impossible de lire le certificat SMIME, signature impossible. Message non envoyé."},

		{"OCAMailUnableSign","Impossible de signer le message. Message non envoyé."},

		//Policy GUI Display
		{"OCAUIConfigPageGeneral", "Général"},
		{"OCAUIConfigPageNotify", "Notification"},
		{"OCAUIConfigPagePolicy", "Règle"},
		{"OCAUIPolSecRA.REQUEST", "Demandes"},
		{"OCAUIPolSecRA.REVOKE", "Révocations"},
		{"OCAUIPolSecRA.RENEW", "Renouvellements"},
		{"OCAUITextPolOperations", "Visualiser les règles pour"},
		{"OCAUIPolTableNoRules", "Aucune règle extraite."},
		{"OCAUIOCAPolicyRule", "Règles par défaut"},
		{"OCAUICustomPolicyRule", "Règles personnalisées"},
		{"OCAUITextSelectBarPolicy", "Sélectionner des règles et..."},
		{"OCAUIButtonPolDelete", "Supprimer"},
		{"OCAUIButtonPolEdit", "Modifier"},
		{"OCAUIButtonPolAdd", "Ajouter"},
		{"OCAUIButtonPolEnable", "Activer"},
		{"OCAUIButtonPolDisable", "Désactiver"},

		//Default DN component Level page
		{"OCAUIChoiceLevel", "Niveau"},
		{"OCAUIHeadDNComp","Composants du nom distinctif (DN) de base par défaut"},

		//TRUST POINTS PAGE
		{"OCAUIHeadPublishing", "Publication de certificats"},
		{"OCAUIHeadSslSso", "Authentification SSL et SSO"},
		{"OCAUIPublishTip", "Activer la publication de certificats dans Internet Directory."},
		{"OCAUISslSsoTip", "Autoriser l'authentification SSL ou SSO auprès d'OracleAS Certificate Authority."},
		{"OCAUITrace", "Journalisation et fonction de trace"},
		{"OCAUIPublishTip", "Activer la publication de certificats dans Internet Directory."},
		{"OCAUIPublishEnable", "Publier les certificats vers Internet Directory"},

		//General Configuration Page
		{"OCAUIHeadDbSet","Paramètres de base de données"},
		{"OCAUITraceTip", "Activer la journalisation ou la fonction de trace."},
		{"OCAUIHeadDbSetTip", "Cette chaîne de connexion de base de données permet de se connecter au référentiel OracleAS Certificate Authority."},
		{"OCAUIDbConnectStr", "Chaîne de connexion à la base de données"},
		{"OCAUIHeadDbDir", "Paramètres de base de données et d'annuaire"},
		{"OCAUIHeadLdapSet", "Paramètres d'annuaire"},
		{"OCAUIHeadDbDirTip", "Paramètres utilisés par OracleAS Certificate Authority."},

		{"OCAUIHeadDNTip", "Ces valeurs seront utilisées pour pré-remplir le formulaire de demande d'inscription manuelle utilisé pour soumettre des demandes de certificat."},

		//NOTIFICATION PAGE
		{"OCAUIHeadMailDetailTip", "Paramètres à définir pour activer les alertes ou la notification par email."},
		{"OCAUIHeadAlertTip", "Activer et configurer les alertes à envoyer à l'administrateur."},

		{"OCAUISmimeEnable", "Envoyer les emails SMIME"},
		{"OCAUITraceEnable", "Activer la fonction de trace"},
		{"OCAUILogEnable", "Activer la journalisation"},
		{"OCAUITraceDir", "Activer la trace d'annuaire"},
		{"OCAUITraceOCA", "Activer la trace d'OracleAS Certificate Authority"},
		{"OCAUIDBHost", "Hôte de base de données"},

		{"OCAUISSLEnable", "Protéger la publication en utilisant SSL"},

		{"OCAUISSLAuthEnable", "Activer l'authentification SSL"},

		{"OCAUISSOAuthEnable", "Activer l'authentification SSO"},

		{"OCAUISID", "SID de base de données"},
		{"OCAUIDBPort", "Port de base de données"},
		{"OCAUIDIRPort", "Port d'annuaire"},
		{"OCAUIDirHost", "Hôte d'annuaire"},
		{"OCAUIDirAgent", "Agent"},
		{"OCAUIHeadMailDetail", "Détails du message"},
		{"OCAUIHeadAlerts", "Alertes"},
		{"OCAUISMTPHost", "Serveur SMTP"},
		{"OCAUISMTPHostTip", "Indiquez le nom du serveur SMTP pour les messages sortants."},
		{"OCAUIMailID", "Email de l'expéditeur"},
		{"OCAUIMailIDTip", "Adresse email de l'expéditeur apparaissant dans les messages envoyés par OracleAS Certificate Authority."},

		{"OCAUIAdminMailID", "Email de l'administrateur"},
		{"OCAUIAdminMailIDTip", "Adresse email à laquelle les alertes seront envoyées."},
		{"OCAUIOCAServName", "Administrateur OracleAS Certificate Authority"},
		{"OCAUIOCAServNameTip", "Nom de l'expéditeur apparaissant dans les messages envoyés par OracleAS Certificate Authority."},
		{"OCAUIConfigTip", "Les modifications apportées aux paramètres de configuration ne prendront effet qu'au redémarrage d'OracleAS Certificate Authority."},
		{"OCAUIConfigUpdateTip", "Certains paramètres de configuration ont été modifiés depuis le dernier démarrage d'OracleAS Certificate Authority. Ces modifications prendront effet après le redémarrage"},
		{"OCAUIEnableAll", "Activer les alertes"},
		{"OCAUIInterval", "Intervalle entre les vérifications de la taille de la file d'attente"},
		{"OCAUIQueueSize", "Seuil de la file d'attente"},
		{"OCAUIPendingReq", "La taille de la file d'attente des demandes en attente dépasse le seuil admis."},
		{"OCAUIPendingReqTip", "Avertir l'utilisateur lorsque le seuil de la file d'attente de demandes de certificat est supérieur à la taille indiquée."},
		{"OCAUICRLFail", "Echec de la génération automatique de la liste des certificats révoqués (CRL)"},
		{"OCAUIDBPoolSize", "Taille du pool de connexions de base de données"},
		{"OCAUIDBPoolScheme", "Type de pool de connexions de base de données"},
		{"OCAUIDBFixedScheme", "Modèle d'attente fixe"},
		{"OCAUIDBDynamicScheme", "Modèle dynamique"},
		{"OCAUIDBNullScheme", "Modèle de retour fixe NULL"},

		//policy enroll page
		{"OCAUIPolAddDetails", "Détails de la règle personnalisée"},
		{"OCAUIPolName", "Nom"},
		{"OCAUIPolClass", "Classe"},
		{"OCAUIPolEnable", "Activer cette règle"},

		//General config page
		{"OCAUITemplateEnable", "Activer le modèle"},
		{"OCAUIAutoGenEnable", "Activer la génération automatique de la liste des certificats révoqués (CRL)"},
		{"OCAUIAutoGenInterval", "Intervalle de génération automatique de la liste des certificats révoqués (CRL)"},
		{"OCAUIAutoGenValidity", "Validité de la génération automatique de la liste des certificats révoqués (CRL)"},

		{"OCAUIScheduleJobHead", "Travaux programmés"},
		{"OCAUIScheduleJobHeadTip", "Programmer les travaux à exécuter quand OCA est actif."},

		{"OCAUITemplateTip", "Les modèles stockés dans {0} sont utilisés."},
		{"OCAUIButtonPolApply", "Appliquer"},
		{"OCAUIButtonPolReOrder", "Re-trier"},

		{"OCAUITextPolReorderHead", "Liste de tri des règles pour {0}"},
		{"OCAUIPolTableHead1", "Nom de règle"},
		{"OCAUIPolTableHead2", "Type"},
		{"OCAUIPolTableHead3", "Description"},

		// status bar
		{"OCAUIMsgRuleEnable", "La règle {0} est activée."},
		{"OCAUIErrRuleEnable", "La règle {0} est déjà activée."},
		{"OCAUIMsgRuleDisable", "La règle {0} est désactivée."},
		{"OCAUIErrRuleDisable", "La règle {0} est déjà désactivée."},
		{"OCAUIMsgRuleReorder", "Les règles {0} sont re-triées."},
		{"OCAUIErrRuleReorder", "Les règles {0} ne sont pas re-triées."},
		{"OCAUIMsgRuleAdd", "Règle {0} ajoutée à {1}."},
		{"OCAUIErrRuleAdd", "Règle {0} non ajoutée à {1}."},
		{"OCASMIRuleNotExists", "{0} non disponible."},
		{"OCASMIRuleNotCustomPolicy", "{0} n''est pas une règle personnalisée."},
		{"OCASMIErrRuleAlreadyExists", "{0} existe déjà."},
		{"OCASMIClassNotAvailable", "Classe {0} non disponible."},
		{"OCASMIClassNotOCMPlugin", "{0} ne met pas en oeuvre l''interface OCACustomPolilcyPlugin."},
		{"OCAUIMsgRuleDel", "La règle {0} est supprimée."},
		{"OCAUIErrRuleDel", "La règle {0} n''est pas supprimée."},
		{"OCAUIMsgRuleEdit", "La règle {0} est mise à jour."},
		{"OCAUIErrRuleEdit", "La règle {0} n''est pas mise à jour."},
		{"OCAUIMsgEditCustom", "La règle {0} est mise à jour."},
		{"OCAUIErrEditCustom", "La règle {0} n''est pas mise à jour."},

		{"OCAUIMsgPredReord", "Les prédicats de la règle {0} sont re-triés."},	

		{"OCAUIErrPredReord", "Les prédicats de la règle {0} ne sont pas re-triés."},
		{"OCAUIMsgDelPred", "Le prédicat {0} est supprimé."},
		{"OCAUIErrDelPred", "Le prédicat {0} n''est pas supprimé."},
		{"OCAUIMsgDefaultVal", "Valeur par défaut"},
		{"OCAUIMsgValue", "Valeur"},
		{"OCAUIMsgAddPred", "Le prédicat est ajouté."},
		{"OCAUIErrAddPred", "Le prédicat n'est pas ajouté."},

		//Generic rule
		{"OCAUIRuleEdit", "Modifier le résultat de la règle : {0}"},

		//########### ############ BEG:OC4J Policy rule names and descriptions

		{"OCAKeyRule",        "Restreint l'algorithme de clé demandé."},
		{"OCAValidityRule",   "Restreint la période de validité autorisée."},
		{"OCARevocationConstraintRule", "Restreint la révocation des certificats arrivés à expiration."},
		{"OCARSAKeyConstraints", "Restreint les tailles de clé utilisables avec l'algorithme RSA."},
		{"OCAUIParamDetails",         "Détails du paramètre"},
		{"OCAUIParamDetailsTip",      "Définissez les valeurs par défaut d'un paramètre. Elles seront utilisées si la demande reçue ne correspond à aucun prédicat indiqué."},
		{"OCAUIPredDetails",         "Détails du prédicat"},
		{"OCAUIPredDetailsTip",      "Définissez les prédicats à appliquer à la demande reçue. Si une demande correspond à un prédicat, les valeurs correspondantes sont appliquées aux paramètres."},
		{"OCAUIAddCustPolTip",      	"Utilisez ce panneau pour ajouter une règle personnalisée à {0}"},
		{"OCAUIPreOrderList",      	"Liste des tris de prédicats pour {0}"},
		{"OCAUIPreOrderListTip",      "Utilisez cet écran pour définir l'ordre d'application des prédicats à une demande."},
		{"OCAUIPredExpression",      "Expression de prédicat"},
		{"OCAUIPredSelect",      "Sélectionner un prédicat et..."},

		//########### ############ END:OC4J Policy rule names and descriptions
		{"OCAUINoPredicates", "Aucun prédicat disponible."},
		{"OCAUIPredicateExists", "Le prédicat {0} existe déjà."},

		{"OCAUIPredicateNull", "Aucune valeur pour l'expression de prédicat."},
		{"OCAUIInvalidSMTPHost", "Le serveur SMTP \"{0}\" est inaccessible. Le fichier de configuration OCA a été mis à jour malgré tout."},
		{"OCAUIAutoGenDays", "jours"},

		//POLICY RULE TABLE
		{"OCAUIPolicyRuleHead", "Règles"},
		{"OCAUIPolicyRuleHeadTip", "Règles applicables à l'opération choisie."},

		{"OCAUIRuleEnabled", "Activé"},
		{"OCAUIRuleDisabled", "Désactivé"},
		{"OCAUIErrOCAPackageNotAllowed" , "La classe {0} ne doit pas être dans le package {1}."},
		{"OCAUIReorderTip" , "Utilisez cet écran pour définir l'ordre d'application des règles."},

		{"OCAAPromptValidity", "Entrez une nouvelle période de validité"},		

		{"OCAUIErrorSSLAuthDisble", "L'inscription à l'aide de l'authentification SSL est désactivée."},		

		{"OCAUIErrorSSOAuthDisble", "L'inscription à l'aide de l'authentification SSO est désactivée."},		

		{"OCAUITPolicyEnableAprrove", "Appliquer une vérification de la règle lors de l'approbation d'une demande de certificat"},

		{"OCAUITHeadSubject", "Sujet (Demandeur)"},

		{"OCAUIRequestor", "Demandeur"},

		{"OCAUIPageApproveCertReqTip", "Utilisez cet écran pour modifier la demande de certificat avant approbation."},

		{"OCAUIPageApproveRejCertReqTip", "Utilisez cet écran pour approuver ou rejeter des demandes de certificat."},


		{"OCAAErrRenewCACertNotAllowed", "Le portefeuille (wallet) de signature d'autorité de certification peut être renouvelé uniquement si sa date d'expiration est comprise dans les 30 jours suivants."},


		{"OCAAErrRenewSSLCertNotAllowed", "Le portefeuille (wallet) SSL d'autorité de certification/LDAP/SMIME d'autorité de certification peut être renouvelé uniquement si sa date d'expiration est incluse dans les 30 jours suivants ou précédents."},

		{"OCAAMsgEnterDays",                   "en jours"}, 
		{"OCA_POLICY_RENEWAL_REQUEST_PARAM",   "Le certificat peut être renouvelé uniquement {0} jours avant son expiration ou {1} jours après cette date."},
		{"OCA_POLICY_UNIQUE_CERT_ERROR",  "Un certificat existant dispose déjà de ce DN et de cette utilisation."},

		{"OCAUniqueConstraintRule",       "Limite chaque utilisateur à un certificat pour chaque utilisation spécifique ou autorise un utilisateur à disposer de plusieurs certificats pour chaque utilisation."},
		{"OCARenewalRequestRule",         "Restreint la plage horaire avant et après la date d'expiration, pendant laquelle un certificat peut être renouvelé."},
		{"OCA_POLICY_ONLY_ENROLL_RENEW",       "La période de validité ne peut être définie que lors d'une inscription ou d'un renouvellement."},

		// BEG: Error Messages for Enroll, Renewal and Reuvation Policy RA functions 
		{"OCAPolEnrollmentError", "Des erreurs ont été trouvées dans la demande d'inscription."},
		{"OCAPolRenewalError", "Des erreurs ont été trouvées dans la demande de renouvellement."},
		{"OCAPolRevocationError", "Des erreurs ont été trouvées dans la demande de révocation."},

		// END: Error Messages for Enroll, Renewal and Reuvation Policy RA functions 

		{"OCADbConfNotFound",                   "Fichier d''informations de configuration de la base de données OCA {0} introuvable."},


		{"OCAConfDBCRLUpload",      "Impossible d'enregistrer la liste des certificats révoqués dans le référentiel."},
		{"OCAConfOIDCRLUpload",      "Impossible d'enregistrer la liste des certificats révoqués (CRL) dans OID (Oracle Internet Directory)."},
		{"OCAConfDBCRLDownload",      "Impossible d'extraire la liste des certificats révoqués à partir du référentiel."},
		{"OCA_CA_SMIME",      "CA SMIME"},
		{"OCA_CA_SSL",      "CA SSL"},
		{"OCA_CA_LDAP",      "LDAP"},
		{"OCA_CA",      "CA"},
		{"OCA_SUBCA",      "Autorité de certification subordonnée"},
		{"OCACertGenSuccess",      "certificat généré."},
		{"OCACertSubCaSuccess",      "certificat importé."},
		{"OCACACRLValidityError",      "La prochaine date de mise à jour de la liste des certificats révoqués (CRL) ne peut pas être postérieure à la date de validité de l'autorité de certification."},
		{"OCACAInvalidRequestSubType",      "Demande non valide. Type de demande non valide ou NULL."},
		{"OCAUIMaxMinValidity",      "La valeur maximale doit être supérieure à la valeur minimale."},

		{"OCAASubCAImportIssuerErr",      "L'autorité de certification subordonnée émise à partir de l'autorité de certification en cours n'est pas autorisée à effectuer d'import."},

		{"OCAASubCAImportSubjectErr",      "Le sujet de l'autorité de certification subordonnée doit être différent de celui du point sécurisé."},

		{"OCAUILogAscendling",		"Croissant"},
		{"OCAUILogDescendling",		"Décroissant"},
		{"OCAUIin",		"dans"},
		{"OCAUIOrder",		"Ordre"},
		{"OCAUIWith",		"Rechercher les journaux d'erreurs avec"},
		{"OCAUINoMessagePage",		"Messages par page"},
		{"OCAUIShow",		"Afficher"},

		{"OCARAErrorRevWebAdminCert",		"Impossible de révoquer le certificat de l'administrateur Web dans l'interface Web. Utilisez l'outil OCA en mode ligne de commande."},

		{"OCA_POLICY_DN_MATCH_TP", "Le DN de demande correspond à un DN dans la liste des points sécurisés de l'autorité de certification."},
		{"OCARAInvalidDNAttribute",		"Le DN indiqué pour l'inscription n'est pas valide et contient des noms distinctifs relatifs (RDN) non autorisés."},
		{"OCARADNMatchesCADN",		"Le DN indiqué pour l'inscription correspond à celui de l'autorité de certification."},

		{"OCA_POLICY_DN_MATCH_TP", "Le DN de demande correspond à un DN dans la liste des points sécurisés de l'autorité de certification."},
		{"OCAUIColHeadLog", "Messages de journalisation"},
		{"OCARADNMatchesWebAdminDN", "Le DN indiqué pour l'inscription correspond à celui de l'administrateur Web."},

		{"OCARAInvalidDNAttribute",		"Le DN indiqué pour l'inscription n'est pas valide et contient des noms distinctifs relatifs (RDN) non autorisés."},
		{"OCARADNMatchesCADN",		"Le DN indiqué pour l'inscription correspond à celui de l'autorité de certification."},
		{"OCAUIColHeadLog","Messages de journalisation"}, 
		{"OCARADNMatchesWebAdminDN",		"Le DN indiqué pour l'inscription correspond à celui de l'administrateur Web."},
		{"OCAUINoLog",		"Aucun message de journalisation extrait."},
		{"OCAUILogTip",		"Pour visualiser les messages de journalisation et d'audit en fonction des adresses client et des tokens de message."},
		{"OCAUISmimeTip",		"Avant d'activer cette option, vérifiez que le portefeuille (wallet) SMIME a été généré."},
		{"OCAUITutorialTip",		"Conseils"}, 
		{"OCAUINoLog",		"Aucun message de journalisation extrait."},
		{"OCAUILogTip",		"Pour visualiser les messages de journalisation et d'audit en fonction des adresses client et des tokens de message."},

		// OCA Auto sync with directory.
		{"OCAUISyncLDAPEnable",		"Synchroniser un annuaire"},
		{"OCAUISyncLDAPInterval",		"Intervalle de synchronisation d'annuaire"},

		{"OCAUIMesgOr",		"Ou"},
		{"RSAKeyConstraintsParamHead", "La plage de tailles de clé choisie ici sera utilisée lorsqu'une demande ne correspondra pas aux prédicats fournis."},
		{"RSAKeyConstraintsPredHead", "Spécifiez les prédicats à mettre en correspondance avec les demandes. Si une demande correspond à un prédicat, la taille de clé spécifiée dans la demande est restreinte à la plage correspondante dans ce prédicat."},
		{"ValidityRuleParamHead", "La période de validité choisie ici sera utilisée lorsqu'une demande ne correspondra à aucun prédicat fourni. Si une demande ne comporte aucune période de validité, la période de validité par défaut est appliquée."},
		{"ValidityRulePredHead", "Spécifiez les prédicats à mettre en correspondance avec les demandes. Si une demande correspond à un prédicat, la période de validité spécifiée dans la demande est restreinte à la plage correspondante dans le prédicat. Si une demande ne comporte aucune période de validité, la période de validité par défaut spécifiée dans la période correspondante est appliquée."},

		{"RevocationConstraintRuleParamHead", "L'option choisie ci-dessous sera appliquée lorsqu'une demande ne correspondra à aucun prédicat fourni."},
		{"RenewalRequestConstraintParamHead", "Si une demande ne correspond à aucun prédicat fourni, les paramètres indiqués ci-dessous précisent si un renouvellement est autorisé, la plage horaire pendant laquelle celui-ci peut être demandé, ainsi que la période de validité du renouvellement, à compter de la date du jour."},
		{"RenewalRequestConstraintPredHead", "Spécifiez les prédicats à mettre en correspondance avec des demandes de renouvellement. Si une demande de renouvellement correspond à un prédicat fourni, les valeurs de contrainte de renouvellement associées à ce prédicat sont appliquées à cette demande."},
		{"UniqueCertificateConstraintParamHead", "Un utilisateur peut disposer de plusieurs certificats pour la même utilisation seulement si la case Autoriser plusieurs certificats est cochée."},
		{"OCAUIRevokeConfHeader", "Confirmation"},
		{"OCAUIRevokeCertHeader", "Révoquer un certificat"},


		{"maxsize",				"Taille de clé maximale par défaut (bits)"},
		{"minsize",				"Taille de clé minimale par défaut (bits)"},
		{"maxvalidity",			"Période de validité maximale (jours)"},
		{"minvalidity",			"Période de validité minimale (jours)"},
		{"validityPeriod",		"Période de validité par défaut (jours)"},
		{"allowRenewal",		"Autoriser le renouvellement"},
		{"renewalNotBefore",	"Nombre de jours précédant la date d'expiration"},
		{"renewalNotAfter",		"Nombre de jours suivant la date d'expiration"},
		{"allowExpiredCerts",	"autoriser la révocation des certificats arrivés à expiration"},
		{"certWithSameCertUsageAllowed", "Autoriser plusieurs certificats"},
		{"OCAUIMsgRenewValidity", "Durée du renouvellement (jours)"},	

		{"OCANoCRLToDownload", "Erreur : aucune liste de certificats révoqués n'est disponible pour téléchargement. Réessayez ultérieurement"},

		{"OCAUICertManHeadTip", "Utilisez ce panneau pour approuver des demandes de certificat, renouveler ou révoquer des certificats, et mettre à jour les listes de certificats révoqués."},
		{"OCAUserSearchAllPendReq" ,      "Toutes les demandes en suspens" } ,

		{"OCAUIHours", 	      "heures" } ,
		{"OCAUIMnts", 	      "minutes" } ,
		{"OCAUserHomeCACert", 	      "Certificat délivré par l'autorité de certification"} ,
		{"OCAUserHomeImport", 	      "Importer" }  ,
		{"OCAUserHomeDownload", 	      "Télécharger" } ,

		// OCA CERTUSAGE TYPE String Constants
		{"OCA_CERTUSAGE_NO", 	       "Aucune utilisation" } ,
		{"OCA_CERTUSAGE_ENC", 	       "Cryptage" } ,
		{"OCA_CERTUSAGE_SIGN", 	       "Signature" } ,
		{"OCA_CERTUSAGE_SIGN_ENC", 	       "Signature, Cryptage" } ,
		{"OCA_CERTUSAGE_AUTH", 	       "Authentification client" } ,
		{"OCA_CERTUSAGE_AUTH_ENC" , 	       "Authentification client, Cryptage"} ,
		{"OCA_CERTUSAGE_AUTH_SIGN" , 	       "Authentification client, Signature"} ,
		{"OCA_CERTUSAGE_AUTH_SIGN_ENC" , 	       "Authentification client, Signature, Cryptage"} ,
		{"OCA_CERTUSAGE_SRV_AUTH", 	       "Authentification serveur" } ,

		{"OCA_CERTUSAGE_SRV_AUTH_ENC", 	       "Authentification serveur, Cryptage" } ,
		{"OCA_CERTUSAGE_SRV_AUTH_SIGN", 	       "Authentification serveur, Signature" } ,
		{"OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC", 	       "Authentification serveur, Signature, Cryptage" } ,

		{"OCA_CERTUSAGE_CODESIGN", 	  "Signature de code" } ,

		{"OCA_CERTUSAGE_CASIGN", 	      "Signature du certificat, signature de la liste des certificats révoqués" } ,

		{"SSL_SMIME_CERT_TYPE", 	      "SSL, cryptage" } ,
		{"SMIME_SIGNING_CERT_TYPE", 	     "Signature" } ,
		{"CODE_SIGNING_CERT_TYPE", 	     "Signature de code" } ,
		{"CA_CERT_TYPE", 	     "Signature du certificat, signature de la liste des certificats révoqués" } ,
		{"NO_CERT_USAGE", 	     "Aucune utilisation de certificat" } ,

		{"UNKNOWN", 	     "Inconnue" } ,
		{"PENDING", 	     "En attente" } ,
		{"IN_PROCESS", 	     "En cours de traitement" } ,
		{"APPROVED", 	     "Approuvée" } ,
		{"REJECTED", 	     "Rejetée" } ,
		{"CERTIFIED", 	     "Certifiée" } ,
		{"VALID", 	     "Valide" } ,
		{"INVALID", 	     "Non valide" } ,
		{"REVOKED", 	     "Révoquée" } ,
		{"EXPIRED", 	     "Arrivée à expiration" } ,
		{"ON_HOLD", 	     "Bloqué" } ,

		{"OCACaCertType",		"autorité de certification"},
		{"OCAClientCertType",	"client" },
		{"OCAServerCertType",	"serveur"},
		{"OCACRLAlgoMD5RSA",	"MD5 avec RSA"},
		{"OCACRLAlgoSHA1RSA",	"SHA1 avec RSA"},

		{"OCALogEnrollFail",	"Echec de l''inscription de {0}"},
		{"OCALogRejectFail", 	"Echec du rejet de {0}"},
		{"OCALogRenewFail", 	"Echec du renouvellement de {0}"},
		{"OCALogRevokeFail", 	"Echec de la révocation de {0}"},
		{"OCAAErrInvalidCountry",	 "{0} est un indicatif pays non valide."},
		{"OCAAErrInvalidPort",       "{0} n''est pas un port valide. Le numéro de port d''authentification serveur doit être un entier positif."},
		{"OCASubCAInvalidRDN",      "Le nom distinctif (DN) indiqué dans la demande PKCS#10 n'est pas valide et ne contient aucun nom distinctif relatif (RDN) obligatoire."},

		// CLIENT SIDE SCRIPTING ERORRS
		{"js_cert_allpendreq_error", "Vous pouvez sélectionner l'option Toutes les demandes en suspens uniquement lors de la recherche de demandes de certificat."},
		{"js_search_val_not_req", "La valeur de recherche n'est pas obligatoire lors de la recherche de toutes les demandes en suspens."},

		{"js_pathlen_number", 	     "La longueur de chemin doit être un entier positif."},
		{"js_invalid_notbefore", 	     "Valeur non valide pour le champ Non valide avant."},
		{"js_invalid_notafter", 	     "Valeur non valide pour le champ Non valide après."},
		{"js_invalid_begindate", 	     "La date de début ne doit pas être postérieure à la date de fin."},
		{"js_invalid_validity", 	     "Période de validité non valide."},
		{"js_interval_number", 	     "L'intervalle d'alerte doit être un nombre positif."},
		{"js_queue_number", 	     "La taille de file d'attente doit être un nombre positif."},
		{"js_alert_integer",	 	     "L'intervalle d'alerte doit être un entier positif."},
		{"js_crlinterval_number",       "L'intervalle de génération automatique de la liste des certificats révoqués (CRL) doit être un entier positif."},
		{"js_crlautovalidity_number",       "La valeur de validité de la génération automatique de la liste des certificats révoqués (CRL) doit être un entier positif."},
		{"js_senderemail_length",        "Saisissez au moins 3 caractères dans le champ Email de l'expéditeur."},
		{"js_senderemail_format",        "Entrez l'email de l'expéditeur au format suivant : nom@domaine.com."},
		{"js_adminemail_length",       "Saisissez au moins 3 caractères dans le champ Email de l'administrateur."},
		{"js_adminemail_format",      "Entrez l'email de l'administrateur OCA au format suivant : nom@domaine.com."},
		{"js_lsrlnumber_rule",      "Le numéro de série le plus bas doit être inférieur au numéro de série le plus haut."},
		{"js_lsrlnumber_integer",     "Le numéro de série le plus bas doit être un entier positif."},
		{"js_hsrlnumber_integer", 	     "Le numéro de série le plus haut doit être un entier positif."},
		{"js_crlvalidity_number", 	     "La validité de la liste des certificats révoqués (CRL) doit être un entier positif."},
		{"js_validity_number", 	     "La période de validité doit être un entier positif."},
		{"js_id_number", 	     "Si la recherche porte sur un ID, la valeur de recherche doit être un entier positif."},
		{"js_email_length", 	     "Saisissez au moins 3 caractères dans le champ Adresse email"},
		{"js_email_address", 	     "Entrez l'adresse email au format suivant : nom@domaine.com."},
		{"js_emailid_length",        "Saisissez au moins 3 caractères dans le champ ID email."},
		{"js_emailid_format",       "Entrez l'ID email au format suivant : nom@domaine.com."},
		{"js_common_name",       "Vous devez entrer une valeur Nom commun."},
		{"js_org_name",        "Vous devez entrer une valeur Organisation."},
		{"js_name",       "Vous devez entrer une valeur Nom."},
		{"js_emailid_phone",      "Vous devez entrer une valeur pour le champ Adresse email ou Numéro de téléphone."},
		{"js_advanced_dn",     "Vous devez entrer une valeur de nom distinctif (DN) avancé."},
		{"js_pkcs10_req",       "Vous devez entrer une valeur de demande PKCS#10."},
		{"js_password",       "Vous devez entrer un mot de passe."},
		{"js_crlvalidity",       "Vous devez entrer une valeur de validité de la liste des certificats révoqués (CRL)."},
		{"js_validity",       "Vous devez entrer une période de validité."},
		{"js_subj_name",      "Vous devez entrer une valeur de nom d'objet."},
		{"js_smtp_host",      "Vous devez entrer une valeur de serveur SMTP."},
		{"js_admin_name",      "Vous devez entrer le nom de l'administrateur serveur OCA."},
		{"js_sender_email",      "Vous devez entrer l'email de l'expéditeur."},
		{"js_admin_email",     "Vous devez entrer l'email de l'administrateur OCA."},
		{"js_interval",      "Vous devez entrer une valeur d'intervalle."},
		{"js_queue",      "Vous devez entrer une taille de file d'attente."},
		{"js_queue_pos",      "La taille de file d'attente doit être supérieure à zéro."},
		{"js_crl_autogen",       "Vous devez entrer une valeur d'intervalle de génération automatique de la liste des certificats révoqués (CRL)."},
		{"js_crl_autogen_validity",       "Vous devez entrer une valeur de validité de génération automatique de la liste des certificats révoqués (CRL)."},
		{"js_policy_name",        "Vous devez entrer un nom de règle."},
		{"js_policy_desc",         "Vous devez entrer une description de règle."},
		{"js_policy_class",         "Vous devez entrer une classe de règles."},
		{"js_searchval_blank",         "Vous devez entrer une valeur de recherche."},
		{"js_show_no_mesg_blank",         "Vous devez entrer un nombre de messages par page."},
		{"js_show_no_mesg_integer",         "La valeur indiquant le nombre de messages par page doit être un entier positif."},

		{"vb_keys_error",	  "\"Erreur rencontrée lors de la génération des clés. Les clés n'ont pas pu être générées. Vérifiez les valeurs entrées, puis réessayez. Si vous rencontrez à nouveau le même problème, contactez l'administrateur.\""},

		{"js_dn_attr_value",	 "Vous devez entrer au moins un composant du DN."},
		{"js_syncTaskInterval_number",	 "L'intervalle de synchronisation de l'annuaire doit être un entier positif."},
		{"js_alertInterval_invalid",	 "Valeur non valide pour l'intervalle entre les vérifications de la taille de la file d'attente."},
		{"js_alertInterval_required",	 "Pour l'intervalle entre les vérifications de la taille de la file d'attente, au moins une valeur doit être supérieure à zéro."},
		{"js_crlAutoGen_invalid",	 "Valeur non valide pour l'intervalle de génération automatique de la liste des certificats révoqués (CRL)."},
		{"js_crlAutoGen_required",	 "Pour l'intervalle de génération automatique de la liste des certificats révoqués (CRL), au moins une valeur doit être supérieure à zéro."},
		{"js_syncDirTask_invalid",	 "Valeur non valide pour l'intervalle de synchronisation d'annuaire."},
		{"js_syncDirTask_required",	 "La valeur d'au moins un des composants de l'intervalle de synchronisation d'annuaire doit être supérieure à zéro."},
		{"js_dbpool_number",	 "La taille du pool de connexions de base de données doit être un entier positif."},
		{"js_pool_size",	 "La taille du pool de connexions de base de données est obligatoire."},


		//############# BEG: OC4J Policy rule error Message that we get from OCA server

		{"OCARAErrorCACertRevRen",      "Impossible de révoquer ou de renouveler le certificat de l'autorité de certification à partir de l'interface Web. Utilisez l'outil de ligne de commande OCA."},
		{"OCAUIValBetMaxMin", "La période de validité par défaut doit être située entre la période de validité minimale et la période de validité maximale."},

		//############# END: OC4J Policy rule error Message that we get from OCA server

		{"OCARAErrorRenWebAdminCert",	 "Impossible de renouveler le certificat de l'administrateur Web à partir de l'interface Web. Utilisez l'outil de ligne de commande OCA."},

		// Install Error messages
		{"OCAInstallFailedGetLog",	       "L'outil de configuration Oracle Certificate Authority a échoué lors de l'installation. Impossible de créer le fichier journal d'installation $ORACLE_HOME/cfgtoollogs/oca_install.log"},
		{"OCAInstallFailedWriteLog",	      "L'outil de configuration Oracle Certificate Authority a échoué lors de l'installation. Impossible d'écrire dans le fichier journal d'installation $ORACLE_HOME/cfgtoollogs/oca_install.log"},
		{"OCAInstallFailed",	       "L'outil de configuration Oracle Certificate Authority a échoué lors de l'installation. Consultez les détails correspondants dans le fichier journal $ORACLE_HOME/cfgtoollogs/oca_install.log"},
		{"OCAInstallDone",	       "L'exécution de l'outil de configuration Oracle Certificate Authority a réussi"},

		{"OCAUISSOAuthUserDNHint",	"Cette chaîne correspond à votre nom distinctif (DN) qualifié complet dans l'annuaire." },

		{"OCAUISSLAuthUserDNHint",	"Ce certificat est émis pour le nom distinctif (DN) ci-dessus, identique à celui figurant sur votre certificat SSL." },

		{"OCAUITipCSPTip",	"Choisissez Fort, Avancé ou De base, selon la politique de votre organisation, sauf si elle utilise une carte à puce répertoriée dans la liste." }  ,

		{"OCAUIIEAuthUserTip",	"Ne cliquez sur Soumettre qu'une seule fois. Après une courte pause, votre certificat sera émis et affiché." }  ,

		//Error Messages
		{"OCACTLCASSLNotValid",		" Le certificat SSL d'autorité de certification doit être régénéré. Impossible de confirmer l'authentification : le certificat existant n'a pas été émis ni sécurisé par l'autorité de certification en cours."} ,									
		{"OCACTLCAExists",		"L'autorité de certification en cours d'import existe déjà."} ,
		{"OCACTLSubCANotRenew",		"Le certificat d'autorité de certification subordonnée n'est pas renouvelable via l'outil de ligne de commande."} ,
		{"OCAUIIECertImport",	"Import du certificat réussie."} ,
		{"OCAUIQueueCheckStartTime",	"Heure de début de la vérification de la taille de la file d'attente"} ,
		{"OCAUICRLAutoGenStartTime",	"Heure de début de la génération automatique de la liste des certificats révoqués"},
		{"OCAUISyncDirStartTime",	 "Heure de début de la synchronisation de l'annuaire"},

		// header page text for default cert usage page
		{"OCAUIDefaultCertUsageHead",    "Utilisation par défaut des certificats client" },

		{"OCAUIDefaultCertUsageTip",    "La valeur choisie ici apparaît en tant qu'utilisation sélectionnée lorsqu'un client demande un certificat"  },

		{"OCAUIDefaultCertUsageLebel",       "Sélection de l'utilisation par défaut" },

		//Cert Usage in Enroll Page
		{"OCACertUsage_AuthSignEnc",       "Authentification, Signature, Cryptage" },
		{"OCACertUsage_AuthSign",       "Authentification, Signature" } , 
		{"OCACertUsage_AuthEnc",       "Authentification, Cryptage" },
		{"OCACertUsage_SignEnc",       "Signature, Cryptage" },
		{"OCACertUsage_Auth",       "Authentification" },
		{"OCACertUsage_Sign",       "Signature" },
		{"OCACertUsage_Enc",       "Cryptage" },
		{"OCACertUsage_CodeSign",       "Signature de code" },
		{"OCACertUsage_CASign",       "Signature de l'autorité de certification" },

		// header page text for SubAltName Ext
		{"OCAUISubAltNameExtHead",            "Extension pour nom de sujet de remplacement" },

		{"OCAUISubAltNameExtTip",            "La valeur choisie pour cette extension apparaît dans le certificat pour permettre la signature électronique, le cryptage ou l'utilisation par d'autres applications" },

		{"OCAUISubAltNameExtValue",            "Sélection du contenu de l'extension " },

		{"OCAUISubAltNameExtValueTip",            "Si vous sélectionnez l'option Email, le certificat peut effectuer une signature ou un cryptage des emails" },
		{"OCAUISubAltNameExtValue_None",            "Aucun" },
		{"OCAUISubAltNameExtValue_Email",            "Email" },
		{"OCAUISubAltNameExtValue_Uid",           "Nom du principal (UID)" },
		{"OCAUISubAltNameExtValue_EU",           "Email, Nom du principal (UID)" },


		{"OCAUIMandatory",            "Obligatoire" },
		{"OCAUIMandatoryTip",            "Si vous sélectionnez Obligatoire, les utilisateurs SSO dont les certificats ne spécifient pas de compte d'email ou de nom de principal (selon l'option Sélection du contenu de l'extension choisie) ne pourront pas obtenir de certificat." },
		{"OCAErrorEmailNotFound",            "Vous ne pouvez pas obtenir de certificat : votre compte email n'apparaît pas dans Oracle Internet Directory. Contactez l'administrateur." },
		{"OCAErrorUidNotFound",            "Vous ne pouvez pas obtenir de certificat : votre attribut d'UID n'apparaît pas dans Oracle Internet Directory. Contactez l'administrateur." },
		{"OCAErrorFailedToMakeSubAltNameExt",            "Echec de l'émission du certificat (l'extension pour nom de sujet de remplacement n'a pas pu être créée)" },

		{"OCAUICertUsageTip",            "Choisissez une utilisation correspondant aux applications que vous prévoyez d'utiliser et à votre stratégie d'entreprise ; la valeur par défaut pour votre site est présélectionnée" } ,

		{"OCACRLFailAlertTip",	"Emission d'une alerte quand la génération automatique de la liste des certificats révoqués (CRL) échoue."} ,

		{"OCAAMsgWebadminCertNonExistent",	"Le certificat de l'administrateur Web n'existe pas."} ,									
		{"OCAAMsgCantRenewCert",	"Certificat non valide. Renouvellement impossible."} ,

    };
}
