package app.zenreRa;
